/*
 * A DegradeService registered under its own route, so ARouter calls onLost for each navigation it
 * cannot match. The static list collects those postcards, and AppTestSupport clears it before
 * every test.
 */
package com.quavafen.stepaward;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;

import java.util.ArrayList;
import java.util.List;

/** Records the routes ARouter could not find, for the tests to read. */
@Route(path = "/test/lostRoutes")
public class LostRoutes implements DegradeService {
    public static final List<Postcard> lost = new ArrayList<>();

    @Override
    public void onLost(Context context, Postcard postcard) {
        lost.add(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
