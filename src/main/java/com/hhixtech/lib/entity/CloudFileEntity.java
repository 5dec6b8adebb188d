/*
 * Plain data holder for a cloud-drive file: its id and its name.
 */
package com.hhixtech.lib.entity;

/**
 * 云盘文件
 */
public class CloudFileEntity {
    public String file_id;
    public String file_name;
}
