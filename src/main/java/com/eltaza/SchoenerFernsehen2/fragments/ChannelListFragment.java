/*
 * Shows the channel list, refills it through the ApiClient each time the fragment resumes, and
 * runs a handler message a few seconds after each full minute, dispatched to
 * ChannelListRefreshCallback. updateWishlistMatches compares the current program titles of the
 * loaded channels with a local and a remote wishlist. Any hits appear in a sliding panel. The
 * fragment also drives the flash-install, repair-video and sleep-timer panels, which it finds in
 * the activity layout. It shows a channel info dialog and imports channel lists picked through a
 * file picker. The channels list is shared with the adapter set in onResume, so changes to it
 * appear after notifyDataSetChanged.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.api.ApiClient;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.guide.ChannelAdapter;
import com.eltaza.SchoenerFernsehen2.tv.guide.wishlist.WishlistAdapter;
import com.eltaza.SchoenerFernsehen2.preferences.AppPreferences;
import com.eltaza.SchoenerFernsehen2.stream.SignalManager;
import com.eltaza.SchoenerFernsehen2.timer.ConfigurableCountdown;
import com.eltaza.SchoenerFernsehen2.timer.DefaultCountdown;
import com.eltaza.otractivity.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChannelListFragment extends ListFragment {
    /**
     * stores the channels used in this fragment's list.
     */
    ArrayList<Channel> channels = new ArrayList<Channel>();
    /**
     * Channels whose current program matched a wishlist entry, holding at most one entry per
     * channel name; rebuilt by updateWishlistMatches.
     */
    private ArrayList<Channel> wishlistMatches = new ArrayList<Channel>();
    /**
     * Set in both onActivityCreated and onResume; onPause relies on it being set.
     */
    private ApiClient channelManager = null;
    /**
     * Must be set through setChannelListener before selectCurrentChannel runs, because that method
     * calls it without a null check.
     */
    ChannelListCallback channelListener = null;
    final static int checkWishlistMessage = 1;
    /** synchronized state holder for channel loader task */
    AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Filled by the RemoteWishlistTask that onActivityCreated starts, and only when the remote
     * wishlist preference is on.
     */
    ArrayList<String> remoteWishlist = new ArrayList<String>();
    /**
     * Entries from the comma-separated local wishlist preference; may contain an empty string,
     * which the matching loop skips.
     */
    ArrayList<String> localWishlist = new ArrayList<String>();
    /**
     * Created in onActivityCreated, so getRefreshTask returns null before that.
     */
    private ItemsCallback refreshTask = null;

    /**
     * keeps track of the item to be marked as selected.
     */
    int selectedPosition = 0;

    LinearLayout sleepTimerHolder = null;
    LinearLayout repairVideoHolder = null;
    
    /**
     * Replaced with a new countdown at the end of every onActivityCreated call.
     */
    ConfigurableCountdown sleepTimer = null;
    private DefaultCountdown pendingRequest = null;
    ActionListener pageListener = null;
    long repairToastShownAt = 0;
    private SignalManager signalManager = null;
    private Channel currentChannel = null;
    private Channel previousChannel = null;

    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	setEmptyText(getString(R.string.empty_section));
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    

    
    @Override
    public void onResume() {
        super.onResume();
        
        // A fresh adapter wraps the same channels list, so data loaded earlier is shown again
        // right away.
        setListAdapter(new ChannelAdapter(getActivity(), channels));
        
        setListShown(false);
        
        channelManager = ApiClient.getInstance(getActivity());
        loadChannels(false);
        
        // calculate remaining time till next full minute and add 5 seconds
        int seconds = Calendar.getInstance(Locale.GERMANY).get(Calendar.SECOND);
        // Aims at the next full minute. For example, at second 40 this adds 20000 ms to the uptime
        // clock, and the next line adds 5000 ms, so the message fires 25 s later, 5 s past the
        // minute.
        long minuteTime = SystemClock.uptimeMillis() + (60 * 1000 - (seconds * 1000));
        handler.sendEmptyMessageAtTime(ChannelListFragment.checkWishlistMessage, minuteTime + 5000);
        
        // show flash install message?
        if (getActivity() != null) {
	        LinearLayout flashInstall = (LinearLayout) getActivity().findViewById(R.id.install_flash);
	        if (flashInstall != null) {
	        	
	        	// A null version means no flash player was found, so the install hint is shown;
	        	// otherwise it is hidden.
	        	if (ActivityUtils.getFlashPlayerVersion(getActivity()) == null) {
	        		flashInstall.setVisibility(View.VISIBLE);
	        		
		        	// Animation
		        	Animation anim = ActivityUtils.slideInFromRight();
		        	anim.setDuration(300);
		        	anim.setAnimationListener(new FlashInstallAnimationListener(this));
		        	flashInstall.startAnimation(anim);
		        	
		        	// Every direct child gets its own touch listener, so a touch anywhere in the
		        	// panel is handled.
		        	for (int i = 0, l = flashInstall.getChildCount(); i < l; i++) {
		        		flashInstall.getChildAt(i).setOnTouchListener(new FlashDiagnosticsTouchListener(this));
		        	}
	        	} else {
	        		flashInstall.setVisibility(View.GONE);
	        	}
	        }
        }
    }

    
    @Override
    public void onPause() {
        super.onPause();
        // Pending loads are cancelled and the scheduled wishlist message is removed, so neither
        // runs while paused; onResume sets both up again.
        channelManager.cancelTasks();
        handler.removeMessages(checkWishlistMessage);
    }
    
    
    /**
     * Performs hover selection of the previous item in this fragment's list.
     */
    public final void selectPreviousItem() {
    	// Moves the ListView selection only and does not change selectedPosition; when nothing is
    	// selected, getSelectedItemPosition returns INVALID_POSITION (-1).
    	this.setSelection(getSelectedItemPosition() - 1);
    }
    
    
    /**
     * Performs hover selection of the next item in this fragment's list.
     */
    public final void selectNextItem() {
    	// When nothing is selected, the position is -1, so this selects position 0.
    	this.setSelection(getSelectedItemPosition() + 1);
    }
    
    
    /**
     * Performs selection for the item currently hover-selected.
     */
    public final void selectCurrentChannel() {
    	// Uses the selectedPosition field rather than the ListView selection; throws if the list
    	// is empty or the index is out of range.
    	final Channel channel = this.channels.get(this.selectedPosition);
    	channel.setSelected(true);

    	final ChannelAdapter adapter = (ChannelAdapter) this.getListAdapter();
    	// The adapter shares the channels list, so a refresh is enough to show the new selected
    	// flag.
    	adapter.notifyDataSetChanged();
    	
    	channelListener.onChannelSelected(channel);
    }
    
	/**
	 * Delivers checkWishlistMessage to ChannelListRefreshCallback; onResume posts it and onPause
	 * removes it.
	 */
	Handler handler = new Handler(new ChannelListRefreshCallback(this));

    /**
     * Loads the channel list from the API.
     */
    public final void loadChannels(boolean externallyCalled) {
        // The flag is passed through to the ApiClient; results arrive in ChannelListLoadListener,
        // which receives this fragment.
        channelManager.loadChannelList(externallyCalled, new ChannelListLoadListener(this));
    }

    /**
     * Wall-clock time of the last check that ran; 0 lets the first call through.
     */
    long lastWishlistCheck = 0;
    
    /**
     * Find program title which matches a wishlist title (case-insensitive) and is not older
     * than 5 minutes.
     */
    public final void updateWishlistMatches() {
        // update max every 3 Minutes
        if (lastWishlistCheck > System.currentTimeMillis() - 1000 * 60 * 3) {
            // Throttles to one check per 3 minutes (180000 ms). A call 120000 ms after the last
            // check returns here; a call 200000 ms after it runs.
            return;
        }
        lastWishlistCheck = System.currentTimeMillis();
        
        // A new list holds both wishlists, so the two source lists stay unchanged.
        ArrayList<String> copiedWishlist = new ArrayList<String>();

        copiedWishlist.addAll(localWishlist);
        copiedWishlist.addAll(remoteWishlist);
        
        // With no entries at all, the previous matches are kept and nothing is shown.
        if (copiedWishlist.size() > 0) {
            wishlistMatches.clear();
            boolean alreadyMatched = false;
            
            for (Channel channel:channels) {
                if (channel.hasEpg()) {
                    // Lower-cased once per channel; each needle is lower-cased too, so matching is
                    // a case-insensitive substring test.
                    String title = channel.getInfo().getTitle().toLowerCase();
                    
                    for (String needle:copiedWishlist) {
                        // Skips empty needles, such as the single empty entry produced by
                        // splitting an empty local wishlist.
                        if (needle.equals("") == false) {
                            if (title.contains(needle.toLowerCase())) {
                                // greater 5 minutes old? drop...
                                if ((System.currentTimeMillis() - channel.getInfo().getStartMillis()) < 1000 * 60 * 5) {
                                    // channel check (only one notice per channel):
                                    alreadyMatched = false;
                                    
                                    // Matches are de-duplicated by channel name, so a channel that
                                    // hits several needles is added only once.
                                    for (Channel oldChannel:wishlistMatches) {
                                        if (oldChannel.getChannelName().equals(channel.getChannelName())) {
                                            alreadyMatched = true;
                                            break;
                                        }
                                    }
                                    
                                    if (alreadyMatched == false) {
                                        wishlistMatches.add(channel);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            if (wishlistMatches.size() > 0) {
            	// Requires an attached activity whose layout has the wishlist holder and list
            	// view.
            	final LinearLayout wishStage = (LinearLayout) getActivity().findViewById(R.id.wishlistHolder);
            	final ListView listView = (ListView) getActivity().findViewById(R.id.wishlistListView);
            	final WishlistAdapter wishlistAdapter = new WishlistAdapter(getActivity(), wishlistMatches);
            	listView.setAdapter(wishlistAdapter);
            	
            	// buttons
            	LinearLayout closeHolder = (LinearLayout) wishStage.findViewById(R.id.closeWishlist);
            	for (int i = 0, l = closeHolder.getChildCount(); i < l; i++) {
	            	View button = closeHolder.getChildAt(i);
	            	// Every child of the close holder slides the panel out through the same
	            	// listener type.
	            	button.setOnClickListener(new SlideOutClickListener(this, wishStage));
            	}
            	
            	// animations (Slide In Animation)
	        	Animation animSlideInRight = ActivityUtils.slideInFromRight();
	        	// The slide-in lasts 3000 ms; BlinkAnimationListener receives the panel for its
	        	// follow-up handling.
	        	animSlideInRight.setDuration(3000);
	        	animSlideInRight.setAnimationListener(new BlinkAnimationListener(this, wishStage));
	        	wishStage.startAnimation(animSlideInRight);
            	
	        	// click action
	        	listView.setOnItemClickListener(new WishlistItemClickListener(this, listView, wishStage));
	        }
        }
    }
    
    public final void showChannelInfo(Channel channel) {
        // A null channel shows nothing.
        if (channel != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setNeutralButton(R.string.ok, new DismissClickListener(this));
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; the view is attached through setView on the builder.
            ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.channel_info_dialog, null);
            builder.setView(layout);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            AlertDialog dialog = builder.create();
            dialog.setTitle(R.string.channel_information);
            dialog.setCancelable(true);
            TextView header = (TextView) layout.findViewById(R.id.channelName);
            header.setText(channel.getChannelName());

            TextView groupID = (TextView) layout.findViewById(R.id.groupID);
            // The groupID view shows the channel's group spec.
            groupID.setText(channel.getGroupSpec());
            TextView programTitle = (TextView) layout.findViewById(R.id.programTitle);
            TextView startTime = (TextView) layout.findViewById(R.id.startTime);
            TextView endTime = (TextView) layout.findViewById(R.id.endTime);
            // Without EPG data, all three program fields show "n/a" instead of calling getInfo.
            if (channel.hasEpg()) {
            	programTitle.setText(channel.getInfo().getTitle());
            	startTime.setText(channel.getInfo().getStartTime());
            	endTime.setText(channel.getInfo().getEndTime());
            } else {
            	programTitle.setText("n/a");
            	startTime.setText("n/a");
            	endTime.setText("n/a");
            }
            TextView programImage = (TextView) layout.findViewById(R.id.programImage);
            // The image URL is shown as plain text, not loaded as an image.
            programImage.setText(channel.getImageUrl());
            
            TextView viewersBox = (TextView) layout.findViewById(R.id.viewersBox);
            viewersBox.setText(String.valueOf(channel.getViewers()));
            
            dialog.show();
        }
    }

    

    
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // Created before anything else, so getRefreshTask returns it from here on.
        refreshTask = new WishlistSaver(this);
        
        // Both wishlists are cleared so that repeated activity creation does not add entries
        // twice.
        remoteWishlist.clear();
        localWishlist.clear();
        channelManager = ApiClient.getInstance(getActivity());

        AppPreferences preferences = AppPreferences.load(getActivity());
        
        boolean hasRemoteWishlist = preferences.getOtrWishlist();
        if (hasRemoteWishlist) {
            String username = preferences.getOtrUsername();
            String password = preferences.getOtrPassword();

            // The remote task starts only when both username and password are non-null and
            // non-empty.
            if (username != null && username.equals("") == false && password != null && password.equals("") == false) {
                // Login and wishlist are requests, so they run off the UI thread.
                new RemoteWishlistTask(this, channelManager, getActivity()).execute(username, password);
            }
        }

        boolean localWishlistEnabled = preferences.getLocalWishlist();
        if (localWishlistEnabled) {
            String localWishlistString = ActivityUtils.getStringPref(getActivity().getApplicationContext(), "com.eltaza.SchoenerFernsehen2.WISHLIST_LOCAL", "");
            // An empty preference splits into one empty entry; updateWishlistMatches ignores it.
            String[] localArray = localWishlistString.split(",");
            
            for (String local:localArray) {
                localWishlist.add(local);
            }
        }

        // sleep timer
        sleepTimerHolder = (LinearLayout) getActivity().findViewById(R.id.sleep_timer);
        
        for (int i = 0, l = sleepTimerHolder.getChildCount(); i < l; i++) {
        	sleepTimerHolder.getChildAt(i).setOnTouchListener(new SleepTimerTouchListener(this));
        }
        
        // This check runs before the last line replaces sleepTimer, so it sees any countdown left
        // from an earlier call; the holder is hidden unless that countdown is still running.
        if (sleepTimer == null || sleepTimer.isRunning() == false) {
        	sleepTimerHolder.setVisibility(View.GONE);
        }
        
        repairVideoHolder = (LinearLayout) getActivity().findViewById(R.id.repair_video);
        
        for (int i = 0, l = repairVideoHolder.getChildCount(); i < l; i++) {
        	// Every child of the repair panel gets a RepairTouchListener, so a touch anywhere in
        	// it is handled.
        	repairVideoHolder.getChildAt(i).setOnTouchListener(new RepairTouchListener(this));
        }
        
        // SleepTimerListener receives this fragment and is notified by the countdown.
        sleepTimer = new ConfigurableCountdown(new SleepTimerListener(this));
    }


    /**
     * Start the sleep timer mechanics.
     */
    public final void startSleepTimer(long startTime) {
    	// Only valid after onActivityCreated, which creates sleepTimer.
    	sleepTimer.start(startTime);
    }
    
    public final void showRepairVideo() {
    	if (getActivity() != null) {
		    repairVideoHolder = (LinearLayout) getActivity().findViewById(R.id.repair_video);
	        if (repairVideoHolder != null) {
	        	// shown for known flash versions: 11.1.111.16 or 11.0.1.153 before ICS, 11.1.115.17 from ICS on
	        	String flashVersion = ActivityUtils.getFlashPlayerVersion(getActivity());
	        	
	    		if (flashVersion != null &&
	    				(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH || 
	    						flashVersion.equals("11.1.111.16") || flashVersion.equals("11.0.1.153")) &&
    						(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH || 
				    				flashVersion.equals("11.1.115.17"))) {
	    			
	            	
		        	repairVideoHolder.setVisibility(View.VISIBLE);
		    		
		    		// Animation
		        	Animation anim = ActivityUtils.slideInFromRight();
		        	anim.setDuration(300);
		        	anim.setAnimationListener(new FlashInstallAnimationListener(this));
		        	
		        	repairVideoHolder.startAnimation(anim);
		    	}
	        }
    	}
    }
    
    /**
     * Triggers hide transition animation of repair video element.
     */
    public final void hideRepairVideo() {
    	// Calls getActivity without a null check, so this must run while the fragment is attached.
    	repairVideoHolder = (LinearLayout) getActivity().findViewById(R.id.repair_video);
        // Only a visible panel is animated out; LayoutAnimationListener receives the holder for
        // handling when the animation ends.
        if (repairVideoHolder != null && repairVideoHolder.getVisibility() == View.VISIBLE) {
        	// Animation
        	Animation anim = ActivityUtils.slideOutToRight();
        	anim.setDuration(300);
        	anim.setAnimationListener(new LayoutAnimationListener(repairVideoHolder));
        	repairVideoHolder.startAnimation(anim);
        }
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	
        // Only results that carry the picker's path extra are handled; other results pass through
        // unchanged.
        if(data != null && data.hasExtra("com.portalorigin.filepicker.PATH")) {
            final String uri = "file://" + data.getStringExtra("com.portalorigin.filepicker.PATH");
            ApiClient.getInstance(getActivity()).importChannelLists(uri.startsWith("file"), new ChannelListAddListener(this), uri);
        }
    }
    

    public final ArrayList<Channel> getChannels() {
		return channels;
	}

	public final void setChannelListener(ChannelListCallback listener) {
		this.channelListener = listener;
	}

	public final ItemsCallback getRefreshTask() {
		return refreshTask;
	}

	public final void setPageListener(ActionListener pageListener) {
		this.pageListener = pageListener;
	}

}
