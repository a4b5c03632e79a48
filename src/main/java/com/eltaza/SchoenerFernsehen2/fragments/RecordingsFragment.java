/*
 * Lists one channel's recordings and opens external actions for them by EPG id. setProgramGuide
 * stores the Channel and, while the activity is resumed and the fragment added, shows a loading
 * text, hides the list and asks the ApiClient for the recordings, which go to a
 * RecordingsLoadListener; onPause cancels outstanding requests. A row tap and the quick-action
 * popup both read EpgEntry objects from items by position.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.SchoenerFernsehenActivity;
import com.eltaza.SchoenerFernsehen2.api.ApiClient;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.tv.guide.epg.EpgEntry;
import com.eltaza.otractivity.quickaction.ActionItem;
import com.eltaza.otractivity.quickaction.ActionPopup;
import com.eltaza.otractivity.util.ActivityUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class RecordingsFragment extends ListFragment implements LabelProvider {
	/**
	 * Channel last passed to setProgramGuide; it is stored even when no load is started.
	 */
	Channel guide = null; 
	private ApiClient loader = null;

	public String title = "";
	public AtomicBoolean resumed = new AtomicBoolean(false);
	/**
	 * Rows read by the tap and popup handlers; each must be an EpgEntry or the cast throws.
	 */
	ArrayList items = new ArrayList();
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);		
		loader = ApiClient.getInstance(getActivity());			
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		setEmptyText(getString(R.string.empty_section));
	}	

	@Override
	public void onResume() {
		super.onResume();
		resumed.set(true);
	}	
	
	@Override
	public void onPause() {
		super.onPause();
		loader.cancelRequests();
		resumed.set(false);
	}	

    /**
     * Moves the selection one row up, as selectNext moves it down; with no selection (-1)
     * selectNext lands on row 0, and neither end of the list is checked.
     */
    public final void selectPrevious() {    	
    	setSelection(getSelectedItemPosition() - 1);
    }
    
    public final void selectNext() {
    	setSelection(getSelectedItemPosition() + 1);
    }
    
    /**
     * With no selected row getSelectedView returns null and no popup is shown.
     */
    public final void showQuickActions() {
    	showQuickMenu(this.getListView().getSelectedView(), this.getSelectedItemPosition());
    }    
    
    /**
     * Action ids 0, 1 and 2 call launchOTRActivity, launchDownloadDialog and launchHomeloadTV from
     * ActivityUtils, each with the EPG id of items.get(selectedRow); a null view shows nothing.
     */
    final void showQuickMenu(View view, final int selectedRow) {
		
		if(view != null) {
			// create menu
			ActionItem otrActivity = new ActionItem(0, getString(R.string.otr), getResources().getDrawable(R.drawable.quick_map));
			ActionItem download = new ActionItem(1, getString(R.string.download), getResources().getDrawable(R.drawable.quick_download));
			ActionItem homeloadTV = new ActionItem(2, getString(R.string.homeloadtv), getResources().getDrawable(R.drawable.quick_homeload));
			
			ActionPopup quickAction = new ActionPopup(getActivity(), 0);
			quickAction.addItem(otrActivity);
			quickAction.addItem(download);
			quickAction.addItem(homeloadTV);
			
			quickAction.setItemActionListener(new ActionPopup.OnActionItemClickListener() {
				@Override
				public void onItemClick(ActionPopup source, int pos, int actionId) {										
					
					if(actionId == 0) {
						// open OTR activity
						ActivityUtils.launchOTRActivity(getActivity(), ((EpgEntry)items.get(selectedRow)).getEpgId());
						
					} else if(actionId == 1) {
						
						// open download dialog
						ActivityUtils.launchDownloadDialog(getActivity(), getString(R.string.download_title), getString(R.string.download_content), getString(R.string.download), getString(R.string.cancel), ((EpgEntry)items.get(selectedRow)).getEpgId());
						
					} else if(actionId == 2) {
						
						// open homeloadtv activity
						ActivityUtils.launchHomeloadTV(getActivity(), getString(R.string.homeloadtv_title), getString(R.string.homeloadtv_content), getString(R.string.open_play_store), ((EpgEntry)items.get(selectedRow)).getEpgId());
					}					
				}
			});

			quickAction.show(view);			
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {		
		super.onActivityCreated(savedInstanceState);
		
		// open the OTR activity for a single item
		getListView().setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// A tap does the same as action 0 of the popup for the tapped row.
				ActivityUtils.launchOTRActivity(getActivity(), ((EpgEntry)items.get(position)).getEpgId());
				
			}			
		});
	}		
	
	/**
	 * Unlike EPGFragment, nothing is retried when the activity is not resumed or the fragment is
	 * not added; the channel is only stored.
	 */
	public final void setProgramGuide(Channel channel) {
		
		guide = channel;		
		
		if(SchoenerFernsehenActivity.resumed.get() && isAdded()) {			
			// show loading message
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setEmptyText(getString(R.string.loading_messages));
				}
			});
			
			// hide old list
			try {
				// An IllegalStateException here is ignored so the request below is still sent.
				setListShown(false);
			} catch(IllegalStateException ignore) {
			}
			
			// Uses loadRecordings, whereas EPGFragment requests loadEpg for the same Channel.
			loader.loadRecordings(new RecordingsLoadListener(this), guide);
		}
		
	}

	@Override
	public final String getLabel() {
		return title;
	}
	
	public final void setTitle(String label) {
		title = label;
	}
	
}
