package app.ui.game.listener;

import app.util.GameHelper;

import k.b.a.a.d0;
import k.b.a.a.d_2.k_2;
import k.b.a.a.g_2;
import k.b.a.a.l0;
import k.b.a.a.m_2.b_2;
import k.b.a.a.p;

public class LevelLoadCallback extends b_2 {
    public final GameActivity2 owner;
    public final d0 request;
    public final int index;

    public LevelLoadCallback(GameActivity2 owner, d0 request, int index) {
        this.owner = owner;
        this.request = request;
        this.index = index;
    }

    /**
     * Once the response arrives, sends the request's key d through the response's handler; success
     * clears the purchased flag for index and refreshes the HUD.
     */
    @Override
    public void a(g_2 response) {
        String key = request.d;
        l0<Object> callback = new l0<Object>() {
            @Override
            public void a(Object response) {
                GameHelper.setPurchased(index, false);
                owner.refreshHud();
            }

            // Failures are ignored, so the flag and HUD stay as they were.
            @Override
            public void k(int code, Exception err) {
            }
        };
        k_2 requests = (k_2) response;
        requests.this$0.e(new p(key), requests.b(callback), requests.a);
    }
}
