package com.eltaza.SchoenerFernsehen2.tv.guide.wishlist.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.otractivity.util.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WishlistDialogAdapterTest {

    private static final String KEY = "com.eltaza.SchoenerFernsehen2.WISHLIST_LOCAL";

    @Test
    public void removingAnEntryDropsItFromTheStoredWishlist() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.saveStringPref(activity, KEY, "Tatort,Krimi,News");
        final StringBuilder removed = new StringBuilder();
        WishlistDialogAdapter adapter = new WishlistDialogAdapter(activity, new String[] {"Tatort", "Krimi", "News"},
                new WishlistRemoveListener() {
                    public void onItemRemoved(int position, Object item) {
                        removed.append(position).append(item);
                    }
                });

        adapter.getView(1, null, new ListView(activity)).findViewById(R.id.removeWishListItem).performClick();

        assertEquals("Tatort,News", ActivityUtils.getStringPref(activity, KEY, ""));
        assertEquals("1Krimi", removed.toString());
    }
}
