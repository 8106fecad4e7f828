/*
 * Checks two rules that need no screen: how CustomCallback unwraps the backend's JSON envelope,
 * and how TimeUtil formats times. The parse helper wraps a body in a synthetic 200 OkHttp response
 * and runs it through an anonymous CustomCallback. Each test then asserts on what
 * parseNetworkResponse returns or throws.
 */
package com.valmevex.diamond;

import com.google.gson.reflect.TypeToken;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.LoginConfig;
import com.valmevex.diamond.utils.TimeUtil;

import org.junit.Test;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

/** The rules below the screens that the jobs rest on: the backend envelope and the times shown. */
public class RulesTest {

    /**
     * The request URL and status are fixed, so only the body decides what parseNetworkResponse
     * returns or throws.
     */
    static <T> T parse(Type type, String body) throws Exception {
        Response response = new Response.Builder().request(new Request.Builder().url("http://www.shop.example/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        // The empty braces make an anonymous subclass. The Type handed to the constructor picks
        // what the envelope's data becomes.
        return new CustomCallback<T>(type) {
        }.parseNetworkResponse(response);
    }

    @Test
    public void callbackHandsOverThePayloadOrFailsWithTheServerCode() throws Exception {
        String ok = "{\"status\":\"success\",\"code\":\"200\",\"msg\":\"ok\",\"data\":";
        // With String.class, object data comes back as its raw JSON text rather than as an error.
        assertEquals("{\"img\":\"upload/1.jpg\"}", parse(String.class, ok + "{\"img\":\"upload/1.jpg\"}}"));
        assertEquals("12", parse(String.class, ok + "12}"));
        LoginConfig login = parse(LoginConfig.class, ok + "{\"user_id\":\"7\",\"user_token\":\"t\",\"is_auth\":\"2\"}}");
        assertEquals("7", login.getUser_id());
        // A TypeToken is needed because erasure leaves no class literal for List<String>.
        List<String> list = parse(new TypeToken<List<String>>() { }.getType(), ok + "[\"a\",\"b\"]}");
        assertEquals(2, list.size());
        try {
            // A failed status throws, and the message carries the envelope's code.
            parse(String.class, "{\"status\":\"failed\",\"code\":\"0441\",\"msg\":\"x\",\"data\":\"\"}");
            fail();
        } catch (Exception e) {
            assertEquals("0441", e.getMessage());
        }
        try {
            // A body that is not JSON still throws, but its message is not a server code.
            parse(String.class, "<html>502</html>");
            fail();
        } catch (Exception expected) {
            assertFalse("0441".equals(expected.getMessage()));
        }
    }

    @Test
    public void timesAreShownAsTodayYesterdayOrWeekday() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Both times are built from now, so the today and yesterday cases hold on any run date.
        // 00:05 keeps both inside their day.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 5);
        assertEquals("今天,00:05", TimeUtil.getCombinationTime(format.format(day.getTime())));
        // Calendar.add rolls back across month and year edges, so the first of a month still
        // yields the last day of the one before.
        day.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals("昨天,00:05", TimeUtil.getCombinationTime(format.format(day.getTime())));
        // A date older than yesterday gives a weekday and MM-dd. 2016-03-17 fell on a Thursday.
        assertEquals("周四,03-17", TimeUtil.getCombinationTime("2016-03-17 20:06"));
        // longToShortDate takes epoch seconds, hence the division by 1000. Both sides use the
        // default zone, so the round trip keeps the date.
        assertEquals("2016-03-17", TimeUtil.longToShortDate(String.valueOf(format.parse("2016-03-17 20:06").getTime() / 1000)));
    }
}
