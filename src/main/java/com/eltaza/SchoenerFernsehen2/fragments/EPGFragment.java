/*
 * Shows one channel's programme listing and lets the user set alarms, start recordings or add
 * titles to the wishlist, for a single row or for several checked rows. setProgramGuide stores the
 * Channel in guide and, through loadGuide, asks the ApiClient to load its EPG, with results going
 * to an EpgUpdateListener bound to this fragment; onPause cancels outstanding requests. A row tap,
 * the quick-action popup and the multi-select menu each turn rows into a list of Recording objects
 * and pass it to launchRecording, setAlarms or addToWishlist. Row taps and checked rows are looked
 * up in guide.getShows(), while the quick-action popup reads the items list.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView.MultiChoiceModeListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.SchoenerFernsehenActivity;
import com.eltaza.SchoenerFernsehen2.api.ApiClient;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.guide.content.shows.ShowAdapter;
import com.eltaza.SchoenerFernsehen2.tv.guide.recordings.Recording;
import com.eltaza.SchoenerFernsehen2.preferences.AppPreferences;
import com.eltaza.SchoenerFernsehen2.receiver.AlarmScheduler;
import com.eltaza.otractivity.quickaction.ActionItem;
import com.eltaza.otractivity.quickaction.ActionPopup;
import com.eltaza.otractivity.util.ActivityUtils;
import com.eltaza.otrtvpilot.data.Station;
import com.eltaza.otrtvpilot.tvpilot.TimelineEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public class EPGFragment extends ListFragment implements LabelProvider {
	/**
	 * Channel whose shows back the list; set by setProgramGuide and read when loading, on row
	 * taps, for checked rows and for the station name in launchRecording.
	 */
	Channel guide = null; 
	/**
	 * Obtained in onAttach, so onPause and loadGuide rely on the fragment having been attached
	 * first.
	 */
	private ApiClient loader = null;

	public String title = "";
	private ItemsCallback wishlistListener = null;
	/**
	 * Set true in onResume and false in onPause; loadGuide checks the activity's static resumed
	 * flag, not this one.
	 */
	public AtomicBoolean resumed = new AtomicBoolean(false);
	/**
	 * Rows used by the quick-action popup, indexed by the selected row position; each must be a
	 * Recording for the popup's handlers.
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
     * Moves the selection one row up, as selectNext below moves it one row down; with no selection
     * getSelectedItemPosition is INVALID_POSITION (-1), so selectNext lands on row 0, and neither
     * end of the list is checked here.
     */
    public final void selectPrevious() {    	
    	setSelection(getSelectedItemPosition() - 1);
    }
    
    public final void selectNext() {
    	setSelection(getSelectedItemPosition() + 1);
    }
    
    public final void showQuickActions() {
    	// When no row is selected getSelectedView returns null, and showQuickMenu then shows
    	// nothing.
    	showQuickMenu(this.getListView().getSelectedView(), this.getSelectedItemPosition());
    }    
    
    /**
     * Action ids 0, 1 and 2 select alarm, record and wishlist, and each handler gets a one-element
     * list holding items.get(selectedRow); a null view shows no popup.
     */
    final void showQuickMenu(View view, final int selectedRow) {
		
		if(view != null) {			
			ActionItem alarmItem = new ActionItem(0, getString(R.string.alarm), getResources().getDrawable(R.drawable.quick_alarm));
			ActionItem recordItem = new ActionItem(1, getString(R.string.record), getResources().getDrawable(R.drawable.quick_mic));
			ActionItem wishlistItem = new ActionItem(2, getString(R.string.wishlist), getResources().getDrawable(R.drawable.quick_copy));		
			
			ActionPopup quickAction = new ActionPopup(getActivity(), 0);
			
			quickAction.addItem(alarmItem);
			quickAction.addItem(recordItem);
			quickAction.addItem(wishlistItem);
			
			quickAction.setItemActionListener(new ActionPopup.OnActionItemClickListener() {
				@Override
				public void onItemClick(ActionPopup source, int pos, int actionId) {
					
					// A fresh one-element list is built per click so the popup can reuse the same
					// list-based methods as the multi-select menu.
					ArrayList recordings = new ArrayList();
					recordings.add(items.get(selectedRow));
									
					switch(actionId) {
						// alarm
						case 0:
							setAlarms(recordings);
							break;
							
						// record
						case 1:
							launchRecording(recordings);
							break;
							
						// wishlist
						case 2:
							addToWishlist(recordings);
							break;
					}
					
				}
			});
			quickAction.show(view);			
		}
	}
		
	/**
	 * Does nothing unless the activity's static resumed flag is set and the fragment is added.
	 * Otherwise it posts the loading text with runOnUiThread, so the change reaches the UI thread
	 * even when loadGuide is called from another thread, hides the current list and sends the EPG
	 * request for guide.
	 */
	public final void loadGuide() {
		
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
				// setListShown can throw IllegalStateException; it is swallowed so the load
				// request below is still sent.
				setListShown(false);
			} catch(IllegalStateException ignore) {
			}
			
			loader.loadEpg(new EpgUpdateListener(this), guide);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {		
		super.onActivityCreated(savedInstanceState);

		// Register the ListView  for Context menu		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// From Honeycomb on, checked rows use a modal action mode with the context menu
			// inflated into it; older versions fall back to plain multiple choice and a registered
			// context menu.
			getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
			getListView().setMultiChoiceModeListener(new MultiChoiceModeListener() {
				@Override
				public void onDestroyActionMode(ActionMode mode) {
				}

				@Override
				public boolean onCreateActionMode(ActionMode mode, Menu menu) {
					MenuInflater inflater = mode.getMenuInflater();
			        inflater.inflate(R.menu.guide_list_context_menu, menu);
					return true;
				}

				@Override
				public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
					// Returning false tells the framework the menu was not changed.
					return false;
				}

				@Override
				public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
					// Delegates to the fragment's handler and then finishes the mode for any item,
					// handled or not.
					boolean result = EPGFragment.this.onActionItemClicked(item);
					mode.finish();
					return result;
				}

				@Override
				public void onItemCheckedStateChanged(ActionMode mode,
						int position, long id, boolean checked) {
					
				}
				
			});
		} else {
			getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);			
			registerForContextMenu(getListView());
		}		    
		
		// one simple onClick listener which records a single item
		getListView().setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ArrayList ids = new ArrayList();
				// A plain tap records only the show at that position, looked up in
				// guide.getShows().
				ids.add(guide.getShows().get(position));
				
				launchRecording(ids);				
			}			
		});
	}	
		
	/**
	 * Packs the shows into a Bundle for an external app: action_count holds the total, and for
	 * each show with 1-based index i, "action"+i is "record" and "pilot"+i is a TimelineEntry as
	 * JSON. For two shows the keys are action_count=2, action1, pilot1, action2, pilot2. Each
	 * element must be a Recording or the cast throws ClassCastException, and every entry gets a
	 * Station titled with this fragment's channel name, so guide must be set.
	 */
	void launchRecording(ArrayList recordings) {
		Bundle data = new Bundle();    		
		data.putInt("action_count", recordings.size());
		
		Iterator showIter = recordings.iterator();
		int i = 0;
		while(showIter.hasNext()) {
			Recording show = (Recording) showIter.next();
			// Incrementing before use makes the key indices run from 1 to action_count.
			i++;
			TimelineEntry entry = new TimelineEntry();
			entry.setStartDate(new Date(show.getStartMillis()));
			entry.setEndDate(new Date(show.getEndMillis()));
			entry.setNote(show.getDescription());
			entry.setTitle(show.getTitle());
			entry.setEpgId(show.getRecordingId());
			
			Station station = new Station();
			station.setTitle(guide.getChannelName());
			entry.setStation(station);
			
			data.putString("action" + i, "record");
    		data.putString("pilot" + i, entry.toJson());			
		}			
		
		FragmentActivity activity = getActivity();
		String recordTitle = getString(R.string.record_shows);
		String recordContent = getString(R.string.record_shows_content);
		getString(R.string.launch_record_otrapp);
		ActivityUtils.launchAppOrPromptInstall(
			activity, 
			"com.eltaza.otrapp",
			recordTitle,
			recordContent,
			getString(R.string.install_otrapp),
			data
			);
	}
	
	/**
	 * Calls AlarmScheduler.toggleAlarm once per element, duplicates included, so a Recording
	 * listed twice is toggled twice. The adapter is then notified so rows redraw with the new
	 * alarm state; it must be a ShowAdapter or the cast fails.
	 */
	final void setAlarms(ArrayList selectedRows) {
		
		Iterator selIter = selectedRows.iterator();
		while(selIter.hasNext()) {
			Recording item = (Recording) selIter.next();
			
			AlarmScheduler.toggleAlarm(getActivity(), item);
		}
		
		// redraw items
		ShowAdapter adapter = (ShowAdapter) getListAdapter();				
		adapter.notifyDataSetChanged();		
	}

	/**
	 * Collects the distinct titles of the selected shows; with the local wishlist preference on,
	 * it appends stored titles not already present and hands the merged list to wishlistListener.
	 * Example: titles A, B, A with stored "B,C" give [A, B, C]. The toast depends only on whether
	 * any title was collected, whether or not the local wishlist is on.
	 */
	final void addToWishlist(ArrayList selectedWishlists) {
		
		ArrayList ids = new ArrayList();
		Iterator selIter = selectedWishlists.iterator();
		while(selIter.hasNext()) {
			Recording item = (Recording) selIter.next();
			
			if(!ids.contains(item.getTitle())) {
				ids.add(item.getTitle());
			}
		}    			

		AppPreferences pref = AppPreferences.load(getActivity());
		if(pref.getLocalWishlist()) {			
			String oldList = ActivityUtils.getStringPref(getActivity().getApplicationContext(), "com.eltaza.SchoenerFernsehen2.WISHLIST_LOCAL", "");
			// The stored value is split on commas; this local array shadows the items field inside
			// the loop below.
			String[] items = oldList.split(",");
			
			for(String item: items) {
				// An empty stored list splits into one empty entry, which is skipped.
				if(!item.equals("") && !ids.contains(item)) { // avoid duplicates
					ids.add(item);
				}
			}
			
			if(wishlistListener != null) {
				wishlistListener.onItemsReady(ids);
			}
			
		}

		if(ids.size() > 0) {
			Toast.makeText(getActivity(), R.string.wishlist_added, Toast.LENGTH_SHORT).show();
		}
			
	}
	
	
	
    /**
     * Each branch maps checked positions whose value is true to guide.getShows() and calls the
     * matching action. Returns true for the wishlist, alarm and record ids and false for any other
     * item. With nothing checked the lists are empty, and the record branch still calls
     * launchRecording with action_count 0.
     */
    public final boolean onActionItemClicked(MenuItem item) {
		SparseBooleanArray checked = getListView().getCheckedItemPositions(); 
		
		boolean processed = false;		
		
	   	// switch on the ID of the item, to get what the user selected.		     	 	     			
		switch (item.getItemId()) {
		        		        	
        	// wishlist
        	case R.id.wishlist:
        		
        		ArrayList selWishlists = new ArrayList();    		
        		for(int i = 0; i < checked.size(); i++) {
        			if(checked.valueAt(i)) {
        				int pos = checked.keyAt(i);
        				Recording selEntry = (Recording)guide.getShows().get(pos);
        				// Only the wishlist branch drops repeated Recording objects (by equals);
        				// titles are deduplicated again in addToWishlist.
        				if(!selWishlists.contains(selEntry)) {            						
        					selWishlists.add(selEntry);
        				}
        			}
        		}		    			        		

        		addToWishlist(selWishlists);
        		
        		processed = true;
        		break;        		
        		
        	// alarms
        	case R.id.alarm: 
        		
        		ArrayList selRows = new ArrayList();
        		
        		for(int i = 0; i < checked.size(); i++) {
        			if(checked.valueAt(i)) {
        				int pos = checked.keyAt(i);
        				Recording selEntry = (Recording)guide.getShows().get(pos);
        				selRows.add(selEntry);
        			}
        		}
        		
        		setAlarms(selRows);
        		  			
        		processed = true;
        		break;

        	// record  		
        	case R.id.recordshow:

        		ArrayList ids = new ArrayList();
        		for(int i = 0; i < checked.size(); i++) {
        			if(checked.valueAt(i)) {
        				int pos = checked.keyAt(i);
        				ids.add(guide.getShows().get(pos));
        			}
        		}		    			        		
        		
        		launchRecording(ids);
        			
        		processed = true;
        		break;        	
		    	
		}

		return processed;
	}	
    
	/**
	 * Stores the channel first so loadGuide or the loader thread sees it. When detached,
	 * DelayedRefreshRunnable runs on a daemon thread, which does not keep the process alive.
	 */
	public final void setProgramGuide(Channel channel) {
		
		guide = channel;
		
		// isDetached is true only after an explicit detach, so a fragment that was never added
		// takes this branch, and loadGuide then returns without loading because isAdded is false.
		if(!isDetached()) {
			loadGuide();			
		} else {
			Thread t = new Thread(new DelayedRefreshRunnable(this));
			t.setDaemon(true);
			t.start();						
		}		
	}

	@Override
	public final String getLabel() {
		return title;
	}
	
	public final void setTitle(String label) {
		title = label;
	}
	

	/**
	 * Receives the merged wishlist from addToWishlist; while it is null the merged list is
	 * discarded.
	 */
	public final void setWishlistListener(ItemsCallback wishlistListener) {
		this.wishlistListener = wishlistListener;
	}
}
