/*
 * Checks rules of the shared library under Robolectric: HTTP replies reach the callback either as
 * success with JSON text or as failure with a code. It also checks number parsing and size and
 * duration formatting. Each test gets a fresh API server replacement started with the default data
 * and stopped afterwards.
 */
package com.hhixtech.lib;

import com.alibaba.fastjson.JSON;
import com.hhixtech.lib.httpapi.HttpApiUtils;
import com.hhixtech.lib.httpapi.ProxyInfo;
import com.hhixtech.lib.httpapi.ResultCallBack;
import com.hhixtech.lib.utils.FileUtils;
import com.hhixtech.lib.utils.StringUtils;
import com.hhixtech.lib.utils.TimeUtils;
import com.renroria.bbteacher.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import apiserver.ApiServer;

import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LibRulesTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer(ApiServer.defaultData());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** "ok:data" or "code:msg:throwable?" */
    private static String ask(String path, Map<String, String> params) throws Exception {
        // A one-slot array lets the anonymous callback write a result that ask reads once waitFor
        // sees it filled.
        String[] result = new String[1];
        HttpApiUtils.get(path, params, new ResultCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                result[0] = "ok:" + data;
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable, ProxyInfo proxyInfo) {
                result[0] = code + ":" + msg + ":" + (throwable != null);
            }
        });
        // waitFor runs the main looper until a callback has filled the slot or its time runs out.
        TestSupport.waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void replyDataArrivesInOnSuccessAsJsonText() throws Exception {
        // substring(3) drops the "ok:" prefix, leaving the reply data as JSON text to parse.
        String index = ask("v1/api/common/indexview", null).substring(3);
        assertEquals(1, JSON.parseObject(index).getJSONObject("applytrain").getIntValue("needtoken"));
        assertEquals("ok:wc1-1", ask("v1/api/userstep/workcode", singletonMap("type", "1")));
    }

    @Test
    public void errorCodesAndFailedRequestsArriveInOnFailure() throws Exception {
        // An error code from the server reaches onFailure with its message and no throwable.
        assertEquals("1001:视频不存在:false", ask("v1/api/minvideo/videoinfo", singletonMap("mvid", "999")));
        assertTrue(ask("v1/api/no/such/path", null).startsWith("404:"));
        // Points bbteacher.api.url at a server that is already stopped, so the next request cannot
        // connect and fails with code -1 and a throwable.
        TestSupport.startServer(ApiServer.defaultData()).stop();
        assertTrue(ask("v1/api/common/indexview", null).matches("-1:.*:true"));
    }

    @Test
    public void fromStringToIntGivesZeroForWhatDoesNotParse() {
        assertEquals(185000, StringUtils.fromStringToInt("185000"));
        assertEquals(0, StringUtils.fromStringToInt(""));
        assertEquals(0, StringUtils.fromStringToInt(null));
        // A decimal string does not parse as an int, so it gives 0, like empty and null.
        assertEquals(0, StringUtils.fromStringToInt("1.5"));
    }

    @Test
    public void byteSizesTakeTheirUnitWithDecimalsOnlyWhereNeeded() {
        assertEquals("1023B", FileUtils.byte2FitMemorySizeByAutoDecimal(1023));
        // 1536 / 1024 = 1.5KB; 6328491 / 1048576 is about 6.035, expected as 6.04MB; 3 << 30 is
        // exactly 3GB, so it has no decimals.
        assertEquals("1.5KB", FileUtils.byte2FitMemorySizeByAutoDecimal(1536));
        assertEquals("6.04MB", FileUtils.byte2FitMemorySizeByAutoDecimal(6328491));
        assertEquals("3GB", FileUtils.byte2FitMemorySizeByAutoDecimal(3L << 30));
    }

    @Test
    public void durationsShowHoursOnlyWhenThereAreAny() {
        // 3599999 ms is 59 min 59.999 s, shown as 59:59 with no hour field; 3725000 ms is 1 h 2
        // min 5 s.
        assertEquals("59:59", TimeUtils.getTimeByMilliseconds(3599999));
        assertEquals("01:02:05", TimeUtils.getTimeByMilliseconds(3725000));
    }
}
