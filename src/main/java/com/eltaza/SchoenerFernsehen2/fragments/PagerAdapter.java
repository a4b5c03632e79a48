/*
 * Supplies a view pager with fragments from a given list and uses each fragment's LabelProvider
 * label as its page title, so every element must be a Fragment that implements LabelProvider.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.viewpagerindicator.TitleProvider;

import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter implements TitleProvider {
	private List fragments;

	public PagerAdapter(FragmentManager fm, List fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) this.fragments.get(position);
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

	@Override
	public final String getTitle(int page) {
		LabelProvider p = (LabelProvider) this.fragments.get(page);
		return p.getLabel();
	}

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so each notifyDataSetChanged makes the pager
        // drop and re-instantiate its pages.
        return POSITION_NONE;
    }	
    
}
