package com.hhixtech.lib.reconsitution.entity;

/**
 * 首页配置（v1/api/common/indexview 的 data）
 */
public class IndexEntity {
    public ApplyTrain applytrain;

    /**
     * 培训页面：url 为地址，needtoken 为 1 时先取工作码再打开
     */
    public static class ApplyTrain {
        public String url;
        public int needtoken;
    }
}
