/*
 * Checks how sfcore reacts when the stub server rejects the stored access token. Each test signs
 * in first, so that SharedPreferencesManager holds the credentials the test then reads or
 * overwrites. It then expires the server's access tokens and loads org info through
 * SyncAppDataViewModel. Finally it inspects the Resource the view model ends with, along with the
 * stored token and company code.
 */
package com.oblalin.aurora.sfcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.oblalin.aurora.SignedIn;
import com.oblalin.aurora.sfcore.Model.BasicOrgInfo.OrgInfoDeatil;
import com.oblalin.aurora.sfcore.Model.base.BaseResponse;
import com.oblalin.aurora.sfcore.SyncData.viewModel.SyncAppDataViewModel;
import com.oblalin.aurora.sfcore.network.baseResponse.Resource;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/** An API call with an expired access token: sfcore's interceptor refreshes it and retries, or signs out. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallRetried() throws Exception {
        StubServer server = signedIn();
        // Captured before the expiry so the last assertion can show that a different token was
        // stored rather than the old one reused.
        String before = SharedPreferencesManager.getAccessToken();
        server.expireAccessTokens();

        Resource<BaseResponse<OrgInfoDeatil>> result = loadOrgInfo();

        // The message carries the Resource's string form, so a failure shows whether it ended as
        // an Error or was still Loading.
        assertTrue("org info after the refresh: " + result, result instanceof Resource.Success);
        // The user name comes from the stub's org info reply, which shows that the retried call's
        // body reached the view model.
        assertEquals("Alex Morgan", ((Resource.Success<BaseResponse<OrgInfoDeatil>>) result).getData().getResult().getUserName());
        assertNotEquals(before, SharedPreferencesManager.getAccessToken());
    }

    @Test
    public void refreshRefusedSignsTheUserOut() throws Exception {
        StubServer server = signedIn();
        // Replaces the stored refresh token with one the test expects the stub to refuse, so the
        // refresh attempt fails.
        SharedPreferencesManager.saveRefreshToken("rt-revoked");
        server.expireAccessTokens();

        Resource<BaseResponse<OrgInfoDeatil>> result = loadOrgInfo();

        assertTrue(result instanceof Resource.Error);
        // Sign-out is checked only through stored state: both the company code and the access
        // token must read back as empty strings.
        assertEquals("", SharedPreferencesManager.getInstance().getCode());
        assertEquals("", SharedPreferencesManager.getAccessToken());
    }

    private static StubServer signedIn() throws Exception {
        StubServer server = SignedIn.server();
        SignedIn.as("sfcore", server);
        return server;
    }

    private static Resource<BaseResponse<OrgInfoDeatil>> loadOrgInfo() throws InterruptedException {
        SyncAppDataViewModel viewModel = new SyncAppDataViewModel();
        viewModel.getOrgInfo();
        // Polls at most 50 times, 100 ms apart (about 5 s in all), and stops once the value is no
        // longer Loading; a null value also ends the loop, because null is never an instance of
        // Loading.
        for (int i = 0; i < 50 && viewModel.getResposne().getValue() instanceof Resource.Loading; i++) {
            Thread.sleep(100);
        }
        // Idling the Robolectric main looper runs the tasks posted to the main thread, so a value
        // delivered there is in place before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return viewModel.getResposne().getValue();
    }
}
