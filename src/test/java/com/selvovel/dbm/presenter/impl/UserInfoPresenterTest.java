package com.selvovel.dbm.presenter.impl;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.contract.CarAuthContract;
import com.selvovel.dbm.contract.GarageContract;
import com.selvovel.dbm.model.entity.response.user.GarageEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * A user's page against the stand-in server: an unknown user is refused, the garage pages and a
 * car is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoPresenterTest {

    static class Profile implements GarageContract.Callback2 {
        UserInfoEntity user;
        Integer followed;
        Integer failedCode;

        @Override public void onUserInfoLoaded(UserInfoEntity userInfo) { user = userInfo; }
        @Override public void onFollowSuccess(int follow, String message) { followed = follow; }
        @Override public void onRequestFailed(int errorCode, String message) { failedCode = errorCode; }
    }

    @Test
    public void unknownUserIsRefused() throws Exception {
        final Profile view = new Profile();
        new UserInfoPresenter(view).loadUserInfo("fromOtherHome", "399");
        await(() -> view.failedCode != null);
        assertEquals(2101, (int) view.failedCode);
    }

    static class Garage implements CarAuthContract.View2 {
        int page;
        List<GarageEntity> cars;
        boolean changed;

        @Override public void onGarageListLoaded(int page, List<GarageEntity> garages) { this.page = page; cars = garages; }
        @Override public void onGarageDeleted(GarageEntity garage) { changed = true; }
    }

    @Test
    public void garagePagesAndACarIsDeleted() throws Exception {
        UserManager.UserEntity me = new UserManager.UserEntity();
        me.user_id = "300";
        me.token = "tk_13800138000";
        UserManager.getInstance().updateUser(me);
        final Garage view = new Garage();
        CarAuthPresenterImpl presenter = new CarAuthPresenterImpl(view);
        presenter.loadGarageList(1, 3, "");
        await(() -> view.cars != null);
        assertEquals(1, view.page);
        // the user's 12 cars, 10 a page
        assertEquals(10, view.cars.size());
        assertEquals(5, view.cars.get(1).status);

        view.cars = null;
        presenter.loadGarageList(2, 3, "");
        await(() -> view.cars != null);
        assertEquals(2, view.page);
        assertEquals(2, view.cars.size());
        assertEquals("9013", view.cars.get(1).rel_id);

        Map<String, String> params = new HashMap<>();
        params.put("rel_id", "9001");
        params.put("type", "4");
        presenter.updateCarRelation(params);
        await(() -> view.changed);
        List<Map<String, String>> posted = ApiServer.posted("/dbm/user/garage_update");
        assertNotNull(posted);
        assertEquals("4", posted.get(posted.size() - 1).get("type"));
        // the garage read again starts with the next car
        view.cars = null;
        presenter.loadGarageList(1, 3, "");
        await(() -> view.cars != null);
        assertEquals(10, view.cars.size());
        assertEquals("9002", view.cars.get(0).rel_id);
    }
}
