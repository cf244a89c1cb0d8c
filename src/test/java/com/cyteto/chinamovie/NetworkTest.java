/*
 * Exercises the network layer end to end against a local ApiServer. The add-app dialog must reject
 * an empty name, send a real name to the server, and send nothing while offline. Requests built
 * through ReqParamsJSONUtils must deliver both results and errors to their listener on the main
 * thread. Every test gets a fresh server, and RtRequestHepler's cached mRequest is cleared after
 * api.url is set, so requests go to that test's port.
 */
package com.cyteto.chinamovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import apiserver.ApiServer;

import com.cyteto.chinamovie.Model.BaseModel;
import com.cyteto.chinamovie.Model.HomeListModel;
import com.cyteto.chinamovie.Model.SearchModel;
import com.cyteto.chinamovie.Model.VideoModel;
import com.cyteto.chinamovie.activity.MainActivity;
import com.cyteto.chinamovie.net.ReqParamsJSONUtils;
import com.cyteto.chinamovie.net.RtRequestHepler;
import com.cyteto.chinamovie.net.RtResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Requests to the API server replacement of stubs/api, started on a free port, with api.url
 * pointed at it.
 */
public class NetworkTest extends AppTest {
    private ApiServer server;

    /** Records what a request hands back, and on which thread. */
    private static class Listener implements RtResultCallbackListener<Object> {
        /**
         * The callbacks write these fields on the main thread, and the test reads them between
         * looper runs inside await. thread records which thread made the call.
         */
        Object result;
        int httpFlag;
        Thread thread;
        boolean failed;

        @Override
        public void onCompleted(Object result, int httpFlag) {
            this.result = result;
            this.httpFlag = httpFlag;
            thread = Thread.currentThread();
        }

        @Override
        public void onErr() {
            failed = true;
            thread = Thread.currentThread();
        }
    }

    @Before
    public void startServer() throws Exception {
        server = new ApiServer("stubs/api/apiserver/videos.json");
        System.setProperty("api.url", server.url());
        // The order matters: api.url is set first, and then the static mRequest is cleared, so the
        // next request builds its client with the new address rather than an earlier test's port.
        setStatic(RtRequestHepler.class, "mRequest", null);
    }

    @After
    public void stopServer() {
        server.stop();
        // Removing the property keeps this test's port from reaching later tests.
        System.clearProperty("api.url");
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // 200 rounds of 50 ms gives about 10 seconds. Running the looper each round delivers
        // callbacks posted from the network thread. If the condition still fails after the last
        // round, the final assertTrue fails the test.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            idleFor(0);
        }
        assertTrue(condition.call());
    }

    private static void send(String name) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = (EditText) dialog.findViewById(R.id.et_send);
        field.setText(name);
        // In this dialog btn_rate is the send button.
        dialog.findViewById(R.id.btn_rate).performClick();
    }

    @Test
    public void addAppSendsTheNameToTheServer() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.action_set).performClick();
        main.findViewById(R.id.set_add).performClick();
        AlertDialog addDialog = ShadowAlertDialog.getLatestAlertDialog();

        // An empty name only raises the et_warn toast. The dialog stays open and nothing reaches
        // the server.
        send("");
        assertEquals(main.getString(R.string.et_warn), ShadowToast.getTextOfLatestToast());
        assertTrue(addDialog.isShowing());

        send("Radio");
        // After a valid send the field is emptied and a second dialog, the one with
        // tv_dialog_rate_desc, opens.
        assertEquals("", ((EditText) addDialog.findViewById(R.id.et_send)).getText().toString());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_rate_desc));
        await(() -> server.appNames().size() == 1);
        assertEquals("Radio", server.appNames().get(0));

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline. The send shows
        // plzchecknet, and after the 300 ms wait the server still holds only Radio, so Maps was
        // never sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.findViewById(R.id.action_set).performClick();
        main.findViewById(R.id.set_add).performClick();
        send("Maps");
        assertEquals(main.getString(R.string.plzchecknet), ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        idleFor(0);
        assertEquals(1, server.appNames().size());
    }

    @Test
    public void videoListArrivesOnTheMainThreadWithItsFlag() throws Exception {
        final Listener listener = new Listener();
        // The arguments are type 0, sort timedesc, direction down, then 0, and then 77 as the
        // request flag. The listener must get 77 back unchanged as httpFlag.
        ReqParamsJSONUtils.getmReqParamsInstance().getVideoList(0, "timedesc", "down", 0, 77, listener);
        await(() -> listener.result != null);

        assertSame(Looper.getMainLooper().getThread(), listener.thread);
        assertEquals(77, listener.httpFlag);
        BaseModel<List<VideoModel>> page = (BaseModel<List<VideoModel>>) listener.result;
        List<Integer> ids = new ArrayList<>();
        for (VideoModel video : page.getList()) {
            ids.add(video.getId());
        }
        // Type 0 with at least 10000 views, newest upload first.
        assertEquals("[4, 1, 3]", ids.toString());
        // minId is 3, the id of the last item in the list, not the smallest id, which is 1.
        assertEquals(3, page.getMinId());
        assertEquals("The Last Train", page.getList().get(0).getVideoTitle());
    }

    @Test
    public void searchSendsItsKey() throws Exception {
        final Listener listener = new Listener();
        // Searches for the key train with type 1011. The reply is grouped into HomeListModel
        // lists, and here there is one group holding one match.
        ReqParamsJSONUtils.getmReqParamsInstance().getSearchVideoList1(1011, 0, 0, "train", 0, 5, listener);
        await(() -> listener.result != null);

        List<HomeListModel<List<SearchModel>>> groups = ((BaseModel<List<HomeListModel<List<SearchModel>>>>) listener.result).getList();
        assertEquals(1, groups.size());
        assertEquals(1, groups.get(0).getList().size());
        assertEquals("The Last Train", groups.get(0).getList().get(0).videoTitle);
    }

    @Test
    public void aFailedRequestCallsOnErr() throws Exception {
        final Listener listener = new Listener();
        // With video id 999 the request fails. onErr must still be called on the main thread, the
        // same as onCompleted.
        ReqParamsJSONUtils.getmReqParamsInstance().sendVideoViewCount(999, 5, listener);
        await(() -> listener.failed);
        assertSame(Looper.getMainLooper().getThread(), listener.thread);
    }
}
