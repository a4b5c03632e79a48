/*
 * Runs the main landscape TV screen: a channel list beside a pager whose pages (recordings,
 * programme guide, video, chat) are rebuilt from the preferences on every resume. Remote-control
 * keys are routed into tab switching and list navigation. Menu actions open dialogs and other
 * screens. A sliding advert overlay is shown and hidden unless a recent ad-free purchase is found.
 * Problem reports go to the server through ApiClient. onCreate must run before onResume, because
 * it sets the content view, the tab titles and the wake lock that onResume relies on. onPause
 * undoes what onResume registers and saves the tab index that the next onResume reads back.
 */
package com.eltaza.SchoenerFernsehen2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.google.ads.AdListener;
import com.google.ads.AdView;
import com.eltaza.SchoenerFernsehen2.web.JsMessageListener;
import com.eltaza.SchoenerFernsehen2.appbilling.AdFreePeriod;
import com.eltaza.SchoenerFernsehen2.appbilling.Product;
import com.eltaza.SchoenerFernsehen2.appbilling.ProductManagement;
import com.eltaza.SchoenerFernsehen2.api.ApiClient;
import com.eltaza.SchoenerFernsehen2.components.SFWebView;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.data.json.MessageQuery;
import com.eltaza.SchoenerFernsehen2.notifications.NotificationHelper;
import com.eltaza.SchoenerFernsehen2.fragments.AdvertDialogFragment;
import com.eltaza.SchoenerFernsehen2.fragments.BillingDialogFragment;
import com.eltaza.SchoenerFernsehen2.fragments.ChannelListFragment;
import com.eltaza.SchoenerFernsehen2.fragments.ChatFragment;
import com.eltaza.SchoenerFernsehen2.fragments.CustomChannelDialogFragment;
import com.eltaza.SchoenerFernsehen2.fragments.EPGFragment;
import com.eltaza.SchoenerFernsehen2.fragments.FAQDialogFragment;
import com.eltaza.SchoenerFernsehen2.fragments.LabelProvider;
import com.eltaza.SchoenerFernsehen2.fragments.PagerAdapter;
import com.eltaza.SchoenerFernsehen2.fragments.RecordingsFragment;
import com.eltaza.SchoenerFernsehen2.fragments.VideoFragment;
import com.eltaza.SchoenerFernsehen2.fragments.WifiDialogFragment;
import com.eltaza.SchoenerFernsehen2.preferences.AppPreferences;
import com.eltaza.SchoenerFernsehen2.preferences.SettingsReloader;
import com.eltaza.SchoenerFernsehen2.util.RateDialog;
import com.eltaza.otractivity.OTRFragmentActivity;
import com.eltaza.otractivity.util.ActivityUtils;
import com.eltaza.otrtvpilot.money.Money;
import com.viewpagerindicator.PageIndicator;
import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.TitlePageIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.model.Transaction;
import net.robotmedia.billing.model.Transaction.PurchaseState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Many helper objects below (listeners, receivers, handler callbacks) take this activity in their
 * constructor, so its package-visible fields are shared state that those classes can read and
 * change.
 */
public class SchoenerFernsehenActivity extends OTRFragmentActivity   
{
    /**
     * Replaced on every onResume by an adapter over the freshly built fragments list.
     */
    private PagerAdapter pagerAdapter = null;
    /**
     * Holds the pages that are actually enabled, in pager order, so a page's position equals its
     * index here. indexOf on a fragment that is not in the list returns -1, which matches no pager
     * position.
     */
    List fragments = null;
    ViewPager pager = null;
    ApiClient apiClient = null;

    /**
     * A new instance is created on each onResume, so references taken before a resume point at a
     * removed fragment.
     */
    VideoFragment videoFragment = null;
    SFWebView webView = null;

    /**
     * Unlike the page fragments, this one comes from the layout and is looked up rather than
     * instantiated.
     */
    ChannelListFragment channelListFragment = null;
    EPGFragment epgFragment = null;
    RecordingsFragment recordingsFragment = null;
    ChatFragment chatFragment = null;
        
    /**
     * Set once, when the class is loaded, not per activity instance.
     */
    public final static long startTime = System.currentTimeMillis();
    /**
     * True from onResume until onPause. It is static and atomic so that code outside this
     * instance, including other threads, can ask whether the screen is in the foreground.
     */
    public static AtomicBoolean resumed = new AtomicBoolean(false);

    /**
     * Its name is saved in onPause and used by the share text and by problem reports; null means
     * nothing has been played yet.
     */
    Channel currentChannel = null;

    boolean active = true;
    private boolean keepAwake = false;
    /**
     * Created in onCreate as a full wake lock, acquired in onResume and released in onPause or
     * onDestroy.
     */
    private PowerManager.WakeLock wakeLock = null;
        
    AdView adView = null;
    /**
     * Starts true for the whole process. onCreate sets it to false when a qualifying ad-free
     * purchase is found, and no method here sets it back to true. showAdvert and hideAdvert return
     * at once while it is false.
     */
    public static AtomicBoolean adsEnabled = new AtomicBoolean(true);
    
    //Wishlist
    ListView wishlistView = null;
    
    /**
     * Holds whichever AlertDialog a menu action built last (sleep timer, warning, wishlist), so
     * other code can reach it.
     */
    Dialog dialog = null;
        
    /**
     * The two text lines of the custom action bar view built in onCreate.
     */
    TextView topLine = null;
    TextView bottomLine = null;
        
    AppPreferences preferences = null;

    /**
     * Passed to the Wi-Fi dialog when menu item 2 is chosen.
     */
    int wifiStrength = 0;
    boolean showWifiToast = false;
    
    /**
     * Starts at 2000 and is set back to 2000 by resetAdvertDelay.
     */
    int advertDelay = 2000;
    boolean adLoaded = false;
    
    /**
     * Set in onStart when any Flash Player version check fails. It only changes the diagnostics
     * icon when onCreateOptionsMenu runs after that check.
     */
    private boolean flashProblem = false;

    final JsMessageListener jsListener = new SchoenerFernsehenStatusListener(this);
    

    /**
     * Installed on the view tree in onResume by setKeyListenerTree.
     */
    final View.OnKeyListener keyListener = new RemoteKeyListener(this);

    /**
     * Both receivers are registered in onResume and unregistered in onPause. These calls must stay
     * paired, because unregisterReceiver throws IllegalArgumentException for a receiver that is
     * not registered.
     */
    BroadcastReceiver wifiScanReceiver = new WifiSignalReceiver(this);
    BroadcastReceiver wifiStateReceiver = new WifiStateReceiver(this);

    /**
     * Handlers created in field initialisers are bound to the thread that constructs the activity,
     * which is the main thread.
     */
    Handler messageHandler = new Handler(new UpdateHandlerCallback(this));
    Handler noOpHandler = new Handler(new NoOpHandlerCallback(this));
   
    
    @Override
    public void onStart() {
        super.onStart();
        String version = ActivityUtils.getFlashPlayerVersion(this);
        if(version != null) {
            // This check does not depend on the SDK level. The same start can also fail one of the
            // SDK checks below and show a second dialog.
            if(   version.equals("11.1.102.59") ){
                boolean flashIssueWarned = ActivityUtils.getBooleanPref(this, "bad.flash.checked");
                flashProblem = true;
                if(!flashIssueWarned) {
                    ActivityUtils.showBadFlashDialog(this);
                    ActivityUtils.saveTrueFlag(this, "bad.flash.checked");
                }
            }
            
            // The pre-ICS and ICS-or-later branches exclude each other, so at most one of them
            // runs per start.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                if(!version.equals("11.1.111.16") && !version.equals("11.0.1.153")) {
                    boolean flashIssueWarned = ActivityUtils.getBooleanPref(this, "bad.flash.checked.lt.ics");
                    flashProblem = true;
                    if(!flashIssueWarned) {
                        showFlashVersionWarning(version, "11.1.111.16");
                        ActivityUtils.saveTrueFlag(this, "bad.flash.checked.lt.ics");
                    }
                }
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                if(!version.equals("11.1.115.17")) {
                    boolean flashIssueWarned = ActivityUtils.getBooleanPref(this, "bad.flash.checked.gte.ics");
                    flashProblem = true;
                    if(!flashIssueWarned) {
                        showFlashVersionWarning(version, "11.1.115.17");
                        ActivityUtils.saveTrueFlag(this, "bad.flash.checked.gte.ics");
                    }
                }
            }
        }
    }

    /**
     * Restores the initial 2000 value of advertDelay.
     */
    void resetAdvertDelay() {
        advertDelay = 2000;
    }

    /**
     * Moves the selection of the current tab's list one step up.
     */
    void moveUpInCurrentTab() {
        if(pager != null) {
            // The recordings page maps to its list, the guide page to the guide and the video page
            // to the channel list. Other pages and missing fragments do nothing.
            if(pager.getCurrentItem() == fragments.indexOf(recordingsFragment)) {
                if(recordingsFragment != null) {
                    recordingsFragment.selectPrevious();
                }
            } else if(pager.getCurrentItem() == fragments.indexOf(epgFragment)) {
                if(epgFragment != null) {
                    epgFragment.selectPrevious();
                }
            } else if(pager.getCurrentItem() == fragments.indexOf(videoFragment) && channelListFragment != null) {
                channelListFragment.selectPreviousItem();
            }
        }
    }

    /**
     * Moves the selection of the current tab's list one step down.
     */
    void moveDownInCurrentTab() {
        // Mirrors moveUpInCurrentTab in the other direction. Comparing the current position with
        // indexOf means a tab disabled in the preferences (index -1) never matches.
        if(pager != null) {
            if(pager.getCurrentItem() == fragments.indexOf(recordingsFragment)) {
                if(recordingsFragment != null) {
                    recordingsFragment.selectNext();
                }
            } else if(pager.getCurrentItem() == fragments.indexOf(epgFragment)) {
                if(epgFragment != null) {
                    epgFragment.selectNext();
                }
            } else if(pager.getCurrentItem() == fragments.indexOf(videoFragment) && channelListFragment != null) {
                channelListFragment.selectNextItem();
            }
        }
    }

    /**
     * Switches to the previous tab, wrapping around, and focuses its list.
     */
    void previousTab() {
        if(pager != null) {
            // From page 0 this asks for position getCount(), one past the end. ViewPager clamps
            // positions past the end to the last page, so the tabs wrap around.
            if(pager.getCurrentItem() == 0) {
                pager.setCurrentItem(pager.getAdapter().getCount(), true);
            } else {
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            }
            // Unlike the move methods, this focus step uses fixed positions: 0, 1 and 2 focus the
            // recordings, guide and channel lists, and position 3 changes nothing.
            if(pager.getCurrentItem() == 0) {
                if(recordingsFragment != null) {
                    recordingsFragment.getListView().requestFocus();
                }
            } else if(pager.getCurrentItem() == 1) {
                if(epgFragment != null) {
                    epgFragment.getListView().requestFocus();
                }
            } else if(pager.getCurrentItem() == 2) {
                if(channelListFragment != null) {
                    channelListFragment.getListView().requestFocus();
                }
            } else if(pager.getCurrentItem() == 3) {
            }
        }
    }

    /**
     * Switches to the next tab, wrapping around, and focuses its list.
     */
    void nextTab() {
        if(pager != null) {
            // From the last page this jumps back to position 0; otherwise it advances by one.
            if(pager.getCurrentItem() == pager.getAdapter().getCount() - 1) {
                pager.setCurrentItem(0, true);
            } else {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
            if(pager.getCurrentItem() == 0) {
                if(recordingsFragment != null) {
                    recordingsFragment.getListView().requestFocus();
                }
            } else if(pager.getCurrentItem() == 1) {
                if(epgFragment != null) {
                    epgFragment.getListView().requestFocus();
                }
            } else if(pager.getCurrentItem() == 2) {
                if(channelListFragment != null) {
                    channelListFragment.getListView().requestFocus();
                }
            } else if(pager.getCurrentItem() == 3) {
            }
        }
    }

    /**
     * Opens the selected entry of the current tab's list.
     */
    void openSelectionInCurrentTab() {
        // On the recordings or guide page this opens the quick actions for the selected entry. On
        // the video page it plays the channel selected in the channel list.
        if(pager != null) {
            if(pager.getCurrentItem() == fragments.indexOf(recordingsFragment)) {
                if(recordingsFragment != null) {
                    recordingsFragment.showQuickActions();
                }
            } else if(pager.getCurrentItem() == fragments.indexOf(epgFragment)) {
                if(epgFragment != null) {
                    epgFragment.showQuickActions();
                }
            } else if(pager.getCurrentItem() == fragments.indexOf(videoFragment) && channelListFragment != null) {
                channelListFragment.selectCurrentChannel();
            }
        }
    }
    
    /**
     * Attaches a key listener to an entire tree of android views.
     */
    final void setKeyListenerTree(View root, View.OnKeyListener k, List ignoreList) {
        // Sets the listener on the root and then walks the children depth-first. A child whose id
        // is in ignoreList is skipped together with its whole subtree, but the root itself is
        // always given the listener. A null root or listener does nothing, and a null ignoreList
        // is treated as empty.
        if(root == null) return;
        if(k == null) return;    
        if(ignoreList == null){
            ignoreList = new ArrayList();
        }
        
        root.setOnKeyListener(k);
                
        if(root instanceof ViewGroup){
            if(((ViewGroup)root).getChildCount() > 0){
                for(int i = 0; i < ((ViewGroup)root).getChildCount(); i++){
                    final View v = ((ViewGroup)root).getChildAt(i);
                    
                    if(v == null) continue; 
                    // The list holds boxed ids, so the int id is autoboxed and compared by value.
                    if(ignoreList.contains(v.getId())) continue;
                    
                    // Reaching the chat message view means it lies outside every ignored subtree,
                    // so its key events are about to be replaced; this is logged.
                    if(v.getId() == R.id.chat_message) {
                        ActivityUtils.logDebugWithTag("SF.SET.ONKEY", "OOPS! "+R.id.chat_message + " CHANGED MESSAGE EVENTS: IgnoreList: "+ignoreList);
                    }
                    
                    v.setOnKeyListener(k);
                    if(v instanceof ViewGroup){
                        // Passes the same ignoreList down, so an ignored id is excluded at any
                        // depth.
                        setKeyListenerTree((ViewGroup)v, k, ignoreList);
                    }
                }
            }
        }
    }
        
    @Override protected void onStop() {
    	super.onStop();
    }
    
    @SuppressWarnings("deprecation")
    @Override public void onResume(){
    	super.onResume();
    	
        // The user is back, so any pending "left for another screen" state ends here.
        awaitingReturn = false;

        resumed.set(true);
    	
    	// A wake lock is reference-counted by default, so acquiring only when it is not held keeps
    	// a single release in onPause enough.
    	if(wakeLock != null && !wakeLock.isHeld()){
    		wakeLock.acquire();
    	}
    	
    	NotificationHelper.getInstance(this).cancelAll();
    	preferences = AppPreferences.load(this);

        active = true;
        
    	//Nuke everything
    	FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    	
    	//Nuke old compartments
    	if(epgFragment != null){
    	    transaction.remove(epgFragment);
    	}
    	if(recordingsFragment != null){
    	    transaction.remove(recordingsFragment); 
    	}
    	if(videoFragment != null){
    	    transaction.remove(videoFragment); 
    	}
    	if(chatFragment != null){
    	    transaction.remove(chatFragment); 
    	}
    	
    	try {
    		// Committing after the activity state has been saved throws IllegalStateException. It
    		// is ignored so that the rest of the resume still runs.
    		transaction.commit();
    	} catch(IllegalStateException e) {}
    	
    	if(!preferences.getDisableEpg()){
    	    //Create new compartments
    	    epgFragment = (EPGFragment) Fragment.instantiate(this, EPGFragment.class.getName());
    	    // tabTitles is filled in onCreate; its order is recordings, guide, video, chat, which
    	    // gives the indices used here.
    	    epgFragment.setTitle(tabTitles[1]);
    	}
        // The video page is created unconditionally, so fragments is never empty and the pager
        // always has at least one page.
        videoFragment = (VideoFragment) Fragment.instantiate(this, VideoFragment.class.getName());
        videoFragment.setVideoUrl(tabTitles[2]);
    	if(!preferences.getDisableRecordings()){
    	    recordingsFragment = (RecordingsFragment) Fragment.instantiate(this, RecordingsFragment.class.getName());
    	    recordingsFragment.setTitle(tabTitles[0]);
    	}
    	if(!preferences.getDisableChat()){
    	    chatFragment = (ChatFragment) Fragment.instantiate(this, ChatFragment.class.getName());
    	    chatFragment.setNickname(tabTitles[3]);
    	}
        
    	apiClient = ApiClient.getInstance(this);
        // Found through the layout set in onCreate, so setContentView must already have run.
        channelListFragment = (ChannelListFragment) getSupportFragmentManager().findFragmentById(R.id.channel_list_fragment);
        
        channelListFragment.setPageListener(new PlayerRefreshClickListener(this));
        channelListFragment.setChannelListener(new ChannelPlayCallback(this));
        // Only when the guide is enabled does it receive the channel list's refresh task as its
        // wishlist listener.
        if(epgFragment != null) epgFragment.setWishlistListener(channelListFragment.getRefreshTask());
        
        adView = (AdView) findViewById(R.id.ad_view);
        
        if(adView != null){
        	adView.setAdListener(adListener);
        	adView.setOnClickListener(new AdvertClickListener(this));
        	adView.setOnTouchListener(new AdvertTouchListener(this));
        }

        //Ye pager!
        fragments = new Vector();
    	// The order is fixed: recordings, guide, video, chat. With the guide and chat disabled,
    	// for example, the list is [recordings, video] and the video page is at index 1.
    	if(!preferences.getDisableRecordings())fragments.add(recordingsFragment);   
    	if(!preferences.getDisableEpg())fragments.add(epgFragment);
        fragments.add(videoFragment);
    	if(!preferences.getDisableChat())fragments.add(chatFragment);

        pagerAdapter  = new PagerAdapter(super.getSupportFragmentManager(), fragments);
        pager = (ViewPager)super.findViewById(R.id.pager);
        if(pager != null) { 
            pager.setAdapter(pagerAdapter);
            // With at most four pages, a limit of 3 on each side keeps every page alive, whatever
            // page is current.
            pager.setOffscreenPageLimit(3);
            
            PageIndicator indicator;
            // Screens smaller than LARGE use a title indicator, and larger ones use tabs. The view
            // with id indicator must match, or the cast fails.
            if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                //Small
                indicator = (TitlePageIndicator) findViewById(R.id.indicator);
            } else {
                //Big
                indicator = (TabPageIndicator) findViewById(R.id.indicator);
            }
            
            
            // onPause stores the last position here; -1 means none was saved yet. A saved index
            // larger than the current page count, after tabs were disabled, is clamped by
            // ViewPager to the last page.
            final int tabIndex = ActivityUtils.getIntPref(this, "current_tab_index", -1);
            
            if(tabIndex >= 0){
                pager.setCurrentItem(tabIndex); 
                setTitle(currentTitle());
                indicator.setViewPager(pager, tabIndex);
            } else {
                // With no saved index, the pager opens on the page whose label equals the video
                // panel string.
                for (int i = 0; i < fragments.size(); i++) {
                    if(((LabelProvider)fragments.get(i)).getLabel().equals(getString(R.string.video_panel))){
                        pager.setCurrentItem(i);
                        setTitle(currentTitle());
                        indicator.setViewPager(pager, i);
                        break;
                    }
                }
            }
                        
            // The listener goes on the indicator, not the pager, because the indicator registers
            // itself as the pager's page-change listener and forwards the events.
            indicator.setOnPageChangeListener(new PagerChangeListener(this));
            indicator.notifyDataSetChanged();

                
            // When only the video page exists, the indicator is hidden, since there is nothing to
            // switch between.
            if(fragments.size() == 1){
                if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {                        
                    ((TitlePageIndicator)indicator).setVisibility(View.GONE);
                } else {
                    ((TabPageIndicator)indicator).setVisibility(View.GONE);
                }
            } else {
                if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    ((TitlePageIndicator)indicator).setVisibility(View.VISIBLE);
                } else {
                    ((TabPageIndicator)indicator).setVisibility(View.VISIBLE);
                }
            }

            final ViewGroup viewGroup = (ViewGroup) findViewById(R.id.container_base);
            if(viewGroup != null) {
                // Runs ShowHandlerCallback 3000 ms after each resume.
                viewGroup.postDelayed(new ShowHandlerCallback(this), 3000); 
            }
        }
                
        final ViewGroup viewGroup = (ViewGroup) findViewById(R.id.container_base);
        if(viewGroup != null) {
            // Installs the remote key listener on every view currently under the base container.
            // The chat page is left out, so that its input keeps sending on Enter.
            setKeyListenerTree(viewGroup, keyListener, Collections.singletonList(R.id.chat_root)); 
        }
        // Scan results and signal-strength changes go to one receiver, and Wi-Fi on/off changes to
        // the other. Both are unregistered in onPause.
        final IntentFilter signalFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        signalFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        registerReceiver(wifiScanReceiver, signalFilter);
        registerReceiver(wifiStateReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
        
    /**
     * Home is consumed after the video fragment is torn down. Every other key goes to the
     * superclass.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {   
        boolean handled = false;

        if(keyCode == KeyEvent.KEYCODE_HOME){
        		if(videoFragment != null){
        		    //This will stop the video completely
        		    videoFragment.onDestroy();
        		}
        		handled = true;
        } else {
                handled = super.onKeyDown(keyCode, event);
    	}
        
        return handled;
    }
    
    
    /**
     * Called when the user leaves on their own, for example by pressing Home. The web view is
     * released so playback does not continue in the background.
     */
    @Override protected void onUserLeaveHint() {
    	if(videoFragment != null){
    	    videoFragment.releaseWebView();
    	}
    	awaitingReturn = false;
    	super.onUserLeaveHint();
    }
    
    
        
    /**
     * Undoes what onResume set up and saves the state it reads back. That means unregistering both
     * receivers, releasing the web view and the wake lock, storing the current channel name and
     * tab position, and cancelling running API tasks.
     */
    @Override public void onPause() {
    	super.onPause();

    	resumed.set(false);
    	unregisterReceiver(wifiScanReceiver);
    	unregisterReceiver(wifiStateReceiver);
    	   
    	if(videoFragment != null){
            videoFragment.releaseWebView();
        }
    	
    	if(wakeLock.isHeld()){
    		wakeLock.release();
    	}
    	if(currentChannel != null){
    		ActivityUtils.saveStringPref(this, "current_channel", currentChannel.getChannelName());
    	}    	
    	// The position is relative to the current fragments list. onResume passes it straight back
    	// to the pager.
    	ActivityUtils.saveIntPref(this, "current_tab_index",  pager.getCurrentItem());
    	
    	//Cancel all tasks
    	ApiClient.getInstance(this).cancelTasks();

    }    
        
    /**
     * Releases the wake lock if onPause did not already do so.
     */
    @Override public void onDestroy() {
    	super.onDestroy();
    	
    	if(wakeLock.isHeld()){
    		wakeLock.release();
    	}
    }
        
    /**
     * Handles an intent carrying a "passBundle" extra. If it has a message, the message is shown
     * in a dialog. Otherwise the channel whose name equals the "station" value is played, and only
     * the first match is used. A missing station, or a channel list that is not loaded yet, plays
     * nothing.
     */
    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
        Bundle bundle = intent.getBundleExtra("passBundle");

        
        if(bundle != null){
        	final String station = bundle.getString("station");
        	final String message = bundle.getString("message");
        	
        	if(message != null){
        	    ActivityUtils.showInfoDialog(this, message);
        	} else {
	        	if(channelListFragment != null && channelListFragment.getChannels() != null){
	            	for(final Channel c : channelListFragment.getChannels()){
	            		if(c.getChannelName().equals(station)){
	            			selectChannel(c);
	            			break;
	            		}
	            	}
	        	}
        	}
        }
    }
    @SuppressWarnings("deprecation")
    @Override public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Forces landscape following the sensor, matching the landscape layout set below.
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    		    	
    	try {
    	// The array order must match the AdFreePeriod ordinals, because the ad-free check below
    	// indexes products by ordinal. If a string resource is missing, fixed German names are
    	// used instead.
    	Product.products = new Product[]{
    			new Product(this, "ad_free_month", R.string.ad_free_month, ProductManagement.UNMANAGED, new Money("0.50")),
    			new Product(this, "ad_free_half_year", R.string.ad_free_half_year, ProductManagement.UNMANAGED, new Money("1.99"))
        	};
    	} catch(Resources.NotFoundException e) {
    		Product.products = new Product[]{
    				new Product("ad_free_month", "Eine Monat ohne Werbung", ProductManagement.UNMANAGED, new Money("0.50")),
    				new Product("ad_free_half_year", "Ein halbes Jahr ohne Werbung", ProductManagement.UNMANAGED, new Money("1.99"))
    		};
    	}

    	preferences = AppPreferences.load(this);

    	final String RATE_PREFS = "apprater";
    	final String DONT_SHOW_PREF = "com.eltaza.SchoenerFernsehen2.rater.DONT_SHOW";
    	final String LAUNCH_COUNT_PREF = "com.eltaza.SchoenerFernsehen2.rater.LAUNCH_COUNT";
    	final String FIRST_LAUNCH_PREF = "com.eltaza.SchoenerFernsehen2.rater.FIRST_LAUNCH";
    	final long LAUNCH_THRESHOLD = 5;
    	// 86,400,000 ms per day, so the prompt waits 259,200,000 ms (3 days) from the first
    	// launch.
    	final long DAY_DURATION = 1000l * 60l * 60l * 24l;
    	final long DAYS_UNTIL_PROMPT = 3l;

    	final SharedPreferences prefs = getSharedPreferences(RATE_PREFS, 0);
    	// Once "don't show" is set, launches are no longer counted and the prompt never appears
    	// again.
    	if (!prefs.getBoolean(DONT_SHOW_PREF, false)) {
    		final SharedPreferences.Editor editor = prefs.edit();
	        
	        //Update launch count
	        long launch_count = prefs.getLong(LAUNCH_COUNT_PREF, 0);
	        launch_count++;
	        editor.putLong(LAUNCH_COUNT_PREF, launch_count);
	        
	        //Update date of first launch
	        Long date_firstLaunch = prefs.getLong(FIRST_LAUNCH_PREF, 0);
	        // The stored value 0 means no first launch is recorded yet, so the current time
	        // becomes the first launch.
	        if (date_firstLaunch == 0) {
	        	date_firstLaunch = System.currentTimeMillis();
	            editor.putLong(FIRST_LAUNCH_PREF, date_firstLaunch);
	        }
	        
	        //Wait at least n days before opening
	        if (launch_count >= LAUNCH_THRESHOLD) {
	            if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * DAY_DURATION)) {
	                RateDialog.showRatingDialog(this, editor);
	            }
	        }
	        
	        // Written once at the end, so the new count and first-launch time are saved together
	        // after any dialog call.
	        editor.commit();
	    }   
    			
    	// -----------------------------
    	//Initialize action bar
    	ActionBar actionBar = getSupportActionBar();
                
    	LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    	LinearLayout customNav = (LinearLayout) inflater.inflate(R.layout.twoline_menuitem, null);
    	// this is our custom view, now we have to get the strings on it and add a listener so we know if the view is clicked upon
    			        
    	topLine = (TextView) customNav.findViewById(R.id.top_line);
    	bottomLine = (TextView) customNav.findViewById(R.id.bottom_line);
    	topLine.setText(R.string.app_name);
    	bottomLine.setText(R.string.live_tv); 
    	actionBar.setCustomView(customNav);
    			
    	actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM 
    			| ActionBar.DISPLAY_SHOW_HOME);
    	actionBar.setHomeButtonEnabled(true);
    			        
    			        
    	//now let's add a clickListener
    	customNav.setOnClickListener(new PlayerRefreshClickListener(this));
    			

        // Any purchased monthly transaction newer than 2,629,743,833 ms (about 30.44 days) turns
        // ads off. For example, a month bought 20 days ago qualifies, and one bought 40 days ago
        // does not.
        final List<Transaction> monthlyTransactions = BillingController.getTransactions(this,
                            Product.products[AdFreePeriod.AD_FREE_MONTH.ordinal()].productId);
        for(Transaction t : monthlyTransactions){
            //Average month in milliseconds
            if(t.purchaseTime > System.currentTimeMillis() - 2629743833l && t.purchaseState == PurchaseState.PURCHASED){
                adsEnabled.set(false);                        	
            }
        }

        final List<Transaction> halfYearlyTransactions = BillingController.getTransactions(this,
                            Product.products[AdFreePeriod.AD_FREE_HALF_YEAR.ordinal()].productId);
        for(Transaction t : halfYearlyTransactions){
            //Average half year in milliseconds
            if(t.purchaseTime > System.currentTimeMillis() - 15778463000l && t.purchaseState == PurchaseState.PURCHASED){
                adsEnabled.set(false);
            }
        }

    	//Load messages posted since the last check
    	final long lastChecked = ActivityUtils.getLongPref(this, "com.eltaza.SchoenerFernsehen2.messages.LAST_CHECKED", System.currentTimeMillis() / 1000);
    	ActivityUtils.saveLongPref(this, "com.eltaza.SchoenerFernsehen2.messages.LAST_CHECKED", System.currentTimeMillis() / 1000);
    		    		
        String languagePref = Locale.getDefault().getLanguage(); 
        // Only English and German are sent. Any other language, for example "fr", is sent as "de".
        if(!languagePref.equals("en") && !languagePref.equals("de")){
            languagePref = "de";
        }
            
        MessageQuery messageQuery = new MessageQuery();
        messageQuery.setLastChecked(String.valueOf(lastChecked));
        messageQuery.setLanguage(languagePref);
        // The station and user name are sent as the literal string "null", not as a missing value.
        messageQuery.setStation("null");
        messageQuery.setAppCode(getString(R.string.app_code));
        messageQuery.setUserName("null");
        messageQuery.setAppVersion(getString(R.string.app_verson));
    			
        // Fetches the server messages asynchronously; the result goes to ServerMessagesListener.
        ApiClient.getInstance(this).loadMessages(new ServerMessagesListener(this), messageQuery);

    	((WifiManager) getSystemService(WIFI_SERVICE)).startScan();
    		        		        
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_grad));
        
    	// onResume reads these by index 0 to 3, so this order must stay in step with the pages
    	// there.
    	tabTitles = new String[]{
    			getString(R.string.recordings),
    			getString(R.string.program_guide),
    			getString(R.string.video_panel),
    			getString(R.string.chat)};  	
        
        
        
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A full wake lock keeps the screen on at full brightness while it is held.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,"OTR_WAKELOCK");
        
        // Must come before onResume, which looks up the channel list, pager, indicator and ad
        // views in this layout.
        setContentView(R.layout.viewer_landscape);
        webView = SFWebView.getInstance(this);
    }

    /**
     * Every returning screen first hides the advert quickly. Request codes 6 and 7 belong to the
     * two settings screens started from the menu and by a long press on back. For those, the
     * settings are reloaded only if SettingsReloader.check() finishes without throwing.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	hideAdvertShort();
    	
		if (requestCode == 7 || requestCode == 6) {
             //Activity terminated: update prefs
			boolean reload = false;
			try {
				SettingsReloader.check();
				reload = true;
			} catch(Throwable t) {}
			if(reload) {
				new SettingsReloader(this).reload();
			}
	    }
    }
           
    /**
     * Static, so other classes can check it. It is set before leaving for another screen or
     * showing the advert, and cleared on resume, on leave hint and when the advert dialog is
     * dismissed.
     */
    public static boolean awaitingReturn = false;
    
    /**
     * Static and filled in onCreate. onResume depends on it being non-null.
     */
    private static String[] tabTitles = null; 
    
    /**
     * The label of the page the pager shows, which leaves out switched-off tabs.
     */
    final String currentTitle(){
        // The pager position indexes the fragments list directly, so every page object must
        // implement LabelProvider.
        return ((LabelProvider) fragments.get(pager.getCurrentItem())).getLabel();
    }
    
    /**
     * The neutral button only closes the dialog. The positive one sends ACTION_DELETE for the
     * Flash Player package, which asks the system to uninstall it.
     */
    private void showFlashVersionWarning(final String version, final String recommendedVersion) {
        AlertDialog.Builder badFlash = new AlertDialog.Builder(this);
        badFlash.setTitle(getString(R.string.important));
        badFlash.setMessage(getString(R.string.bad_flash_maybe, version, recommendedVersion));
        
        badFlash.setNeutralButton(R.string.ok,	new DialogInterface.OnClickListener() {
                @Override
        		public void onClick(DialogInterface dialog, int which) {
        		}
        });

        badFlash.setPositiveButton(R.string.uninstall_flash, new DialogInterface.OnClickListener() {

        	@Override
        	public void onClick(DialogInterface dialog, int which) {
        		final Intent intent = new Intent(Intent.ACTION_DELETE);
        		intent.setData(Uri.parse("package:com.adobe.flashplayer"));
        		startActivity(intent);
        	}
        });
        
        final AlertDialog ad = badFlash.create();
        ad.show();
    }

    /**
     * Initiializes playing a channel out of the channel list.
     */
    final void selectChannel(final Channel channel) {
        runOnUiThread(new ChannelSelectTask(this, channel));
    }
    
    /**
     * Sets the weight of the pane holding the channel list and of the pager's grandparent
     * container. Both parents must use LinearLayout.LayoutParams. The weights used are 3/7 on
     * smaller screens, 2/8 on large ones and 0/10 in fullscreen, which collapses the list.
     */
    private void setPaneWeights(int listWeight, int playerWeight){
        final ViewGroup channelListPane = (ViewGroup)findViewById(R.id.channel_list_fragment).getParent();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) channelListPane.getLayoutParams();
        lp.weight = listWeight;
        channelListPane.setLayoutParams(lp);
        
        //Adjust right pane weight
        RelativeLayout pagerContainer =  (RelativeLayout)pager.getParent().getParent();
        lp = (LinearLayout.LayoutParams) pagerContainer.getLayoutParams();
        lp.weight = playerWeight;
        pagerContainer.setLayoutParams(lp);
    }
    
    /**
     * Reverses fullscreen: the divider, action bar and indicator return, and the pane weights for
     * the screen size are restored.
     */
    private void showControls(){
        findViewById(R.id.divider).setVisibility(View.VISIBLE);
        getSupportActionBar().show();

        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
        	((TitlePageIndicator)findViewById(R.id.indicator)).setVisibility(View.VISIBLE);
            setPaneWeights(3, 7);
        } else {
        	((TabPageIndicator)findViewById(R.id.indicator)).setVisibility(View.VISIBLE);
        	setPaneWeights(2, 8);
        }
    }    
    
    @Override
    public void onBackPressed() {        
		//Back key leaves...
        
        View divider = findViewById(R.id.divider);
        
        if(!getSupportActionBar().isShowing()){
            getSupportActionBar().show();
        } else {
            if(divider.getVisibility() == View.GONE){
                showControls();
            } else {
                //Set global flag to kill app on next onStop
                ActivityUtils.saveTrueFlag(this, "kill_sf");
                super.onBackPressed();
            }
        }
    }
    
    private ShareActionProvider shareProvider = null;
    
    /**
     * Does nothing until onCreateOptionsMenu has set shareProvider. The text carries the channel
     * name, plus the current show title when the channel has guide data and an empty title
     * otherwise. With no channel, the text is empty.
     */
    public final void updateShareIntent(){
        if(shareProvider != null){
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_title));                        
            Spanned text = Html.fromHtml("");
            
            if(currentChannel != null){
                if(currentChannel.hasEpg()){
                    text = Html.fromHtml("" + getString(R.string.share_message, 
                            currentChannel.getChannelName(),
                            currentChannel.getInfo().getTitle()));
                } else {                    
                    text = Html.fromHtml("" + getString(R.string.share_message, 
                            currentChannel.getChannelName(), ""));
                }
            }
                            
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            shareIntent.setType("text/html");
            shareProvider.setShareIntent(shareIntent);
        }
    }
    
    /**
     * Items 1 and 3 are added in code and handled by those ids in onOptionsItemSelected. The menu
     * is kept in a field so code outside this method can change it.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {    
        this.menu = menu;
    	MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.main, menu);      
        menu.add(0, 1, 0, R.string.custom_channels);
        menu.add(0, 3, 0, R.string.import_channel_list);
        final MenuItem shareItem = menu.findItem(R.id.menu_share);
        shareProvider = (ShareActionProvider) shareItem.getActionProvider();
        
        if(flashProblem) {
            menu.findItem(R.id.menu_flash_diag).setIcon(R.drawable.ic_action_flash_exc);
        }
        // Registering a null receiver returns the last sticky Wi-Fi state broadcast without
        // registering anything. Feeding it to the receiver applies the current state right away.
        final Intent wifiState = registerReceiver(null, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        if(wifiState != null) wifiStateReceiver.onReceive(this, wifiState);
        return super.onCreateOptionsMenu(menu);
    }

    boolean advertShowing = false;

    /**
     * Shows a fullscreen web view containing the advert.
     */
    final void showAdvert(){
        if(!adsEnabled.get()){
            return;
        }

        final long now = System.currentTimeMillis();
        final long lastTime = ActivityUtils.getLongPref(this, "lastTimeAdvertShow", 0);
     
        if(!advertShowing && lastTime <= now - 120000l){
            showHandler.removeMessages(1);
            showHandler.sendEmptyMessageDelayed(1, 60000l * 15l);
        	     
            ActivityUtils.saveLongPref(this, "lastTimeAdvertShow", now);     
    	
            awaitingReturn = true;

        	// Before Honeycomb the advert is a dialog fragment. Later versions slide the adHolder
        	// in from one parent width to the left over 500 ms, unless an animation is already
        	// attached to it.
        	if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB){
        		//Use old dialog fragment	
				try {
					final AdvertDialogFragment advertDialog = AdvertDialogFragment.newInstance();
					advertDialog.setAdListener(adListener);
					advertDialog.show(getSupportFragmentManager(), AdvertDialogFragment.TAG);
				} catch(IllegalStateException e){
					//Unable to show dialog
				}
        	} else { 
				final LinearLayout adHolder = (LinearLayout)findViewById(R.id.adHolder);
				if(adHolder.getAnimation() == null){												
					Animation showAnimation = new TranslateAnimation(
							Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT,
							0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
					showAnimation.setDuration(500);
					showAnimation.setInterpolator(new AccelerateInterpolator());
					showAnimation.setDuration(500);
					showAnimation.setAnimationListener(new AnimationShowListener(this, adHolder));
					
					adHolder.startAnimation(showAnimation);
	            }
	        }
	    }
    }    

    /**
     * Slides the advert out over 500 ms at once.
     */
    final void hideAdvertShort(){
        hideAdvert(500, 0);
    }

    /**
     * Waits 15,000 ms before the slide-out starts.
     */
    void hideAdvertDelayed(int duration){
        hideAdvert(duration, 15000);
    }
    
    /**
     * Does nothing while advertBlocked is set or ads are disabled. Before Honeycomb it dismisses
     * the advert dialog if one is found. Otherwise, when the holder is visible, it resets any
     * running animation and slides the holder out to the left. The duration argument replaces the
     * 500 ms set just before it.
     */
    final void hideAdvert(int duration, int offset){    
    	    if(advertBlocked) return;
    	    
    	    if(!adsEnabled.get()){
                  return;
              }
    	
        	if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB){
    		
        		final AdvertDialogFragment advertDialog = (AdvertDialogFragment) getSupportFragmentManager().findFragmentByTag(AdvertDialogFragment.TAG);
        		
        		if(advertDialog != null){
                        awaitingReturn = false;
	        		try {
	        			advertDialog.dismiss();
	        		} catch(IllegalStateException e){
	        			//Unable to dismiss dialog
	        		}
        		}
        	} else {
        		final LinearLayout adHolder = (LinearLayout)findViewById(R.id.adHolder);
	      		//Check whether there is an executing animation
        		
	      		if(adHolder.getVisibility() == View.VISIBLE){
	      		    if(adHolder.getAnimation() != null){
	      		        adHolder.getAnimation().reset();
	      		    }
	      		    
	      		    Animation hideAnimation = new TranslateAnimation(
		    			Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
		    			-1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		    			hideAnimation.setDuration(500);
		    			hideAnimation.setInterpolator(new AccelerateInterpolator());
		    			hideAnimation.setDuration(duration);
		    			hideAnimation.setStartOffset(offset);
		    			hideAnimation.setAnimationListener(new AnimationHideListener(this, adHolder));
		    			adHolder.startAnimation(hideAnimation);
	    		}
        	}
    }
        
    /**
     * An override to advert listener 
     */
    private AdListener adListener = new AdvertListener(this);
   
    /**
     * While true, hideAdvert returns without hiding anything.
     */
    boolean advertBlocked = false;
    /**
     * Message 1 reaches ShowHandlerCallback. showAdvert schedules it 15 minutes ahead.
     */
    Handler showHandler = new Handler(new ShowHandlerCallback(this));
        
    Menu menu = null;
    
    /**
     * Opens the billing dialog. The purchase outcome goes to AdFreePurchaseListener.
     */
    public void removeAdsDialog(final View v){
        BillingDialogFragment.newInstance(new AdFreePurchaseListener(this)).show(getSupportFragmentManager(), BillingDialogFragment.TAG);
    }
    
    /**
     * Long-pressing back opens the settings.
     */
    @Override public boolean onKeyLongPress(int keyCode, KeyEvent event) {
    	boolean res = true;
    	
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK : {
				//On long click, settings will be loaded.
				awaitingReturn = true;
				if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                                startActivityForResult(new Intent(SchoenerFernsehenActivity.this, SettingsActivity.class), 7);
                            } else {
                                startActivityForResult(new Intent(SchoenerFernsehenActivity.this, SettingsActivityHC.class), 6);
                            }
				break;
			}			
			default:
				res = super.onKeyLongPress(keyCode, event);
		}
		return res;
    }
    
    Handler wishlistHandler = new Handler(new WishlistHandlerCallback(this));
    
    
    /**
     * Ids 1 and 3 come from the items added in onCreateOptionsMenu. Whatever branch runs, the
     * superclass is called afterwards and its result is returned.
     */
    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
                case 1 : {
                	CustomChannelDialogFragment.newInstance(new CustomChannelsSavedListener(this)).show(getSupportFragmentManager(), CustomChannelDialogFragment.customChannelAction);
            	    break;
                }
                case 2 : {
                	WifiDialogFragment.newInstance(wifiStrength, new WifiRefreshListener(this)).show(getSupportFragmentManager(), WifiDialogFragment.WIFI_DIALOG_ACTION);
                	break;
                }
                case 3 : {
                	// Started through the channel list fragment, so the file picker's result goes
                	// to that fragment rather than to this activity.
                	channelListFragment.startActivityForResult(new Intent(this, FilePicker.class).putExtra("com.eltaza.SchoenerFernsehen2.SHOW_ONLY_LTV", true), 3);
                	break;
                }
                case android.R.id.home: {
                	// Home switches to the video page, tries to show the advert, and calls the
                	// video fragment's onResume directly.
                	pager.setCurrentItem(fragments.indexOf(videoFragment));
                	showAdvert();
                	videoFragment.onResume();
                    break;
                }
                case R.id.menu_close : {
                        finish();
                        break;
                }
                case R.id.menu_channel_management : {        
                      	apiClient.loadChannelList(true, new ManageChannelsListener(this));
    			break;
                }
                case R.id.menu_channel_name : {
                	
                	// Shows the info for the channel the video fragment is playing, which can
                	// differ from the one selected in the list.
                	channelListFragment.showChannelInfo(videoFragment.getChannel());                	
                	break;
                }
                
                case R.id.menu_website : {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW);
                    myIntent.setData(Uri.parse("http://www.tv-stream.example"));
                    // Marked as leaving for another screen, and started for a result with request
                    // code 10.
                    awaitingReturn = true;
                    startActivityForResult(myIntent, 10);
                    break;
            	}
        		case R.id.menu_sleep_timer : {    			    
		            final ViewGroup timeInputLayout = (ViewGroup)((LayoutInflater)
		        			SchoenerFernsehenActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.select_time_dialog, null);
		            AlertDialog.Builder sleepTimerDialogBuilder = new AlertDialog.Builder(SchoenerFernsehenActivity.this);
		            sleepTimerDialogBuilder.setView(timeInputLayout);
			        sleepTimerDialogBuilder.setTitle(R.string.sleep_timer);
    			    
		            // The number picker branch runs only above Honeycomb, otherwise plain text
		            // input is used. The view with id minutes_picker must have the matching type,
		            // and the range is 1 to 360 minutes with 60 as the default.
		            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB){
		                final NumberPicker minutesPicker =  (NumberPicker)timeInputLayout.findViewById(R.id.minutes_picker);
		                minutesPicker.setMinValue(1);
		                minutesPicker.setMaxValue(360); //6hrs
		                minutesPicker.setValue(60);
		                
			            sleepTimerDialogBuilder.setPositiveButton(R.string.set, new TimerPickerListener(this, minutesPicker));
		            } else {    		            
    			        final EditText minutesInput =  (EditText)timeInputLayout.findViewById(R.id.minutes_picker);
    			        minutesInput.setText("" + 60);
    			        sleepTimerDialogBuilder.setPositiveButton(R.string.set, new DurationInputListener(this, minutesInput));
		            }
		            
			        sleepTimerDialogBuilder.setNeutralButton(R.string.close, new DismissClickListener(this));
    
			        dialog = sleepTimerDialogBuilder.create();
    			    dialog.show();
    			    
    			    break;
    		    }
                case R.id.menu_faq : {
                	FAQDialogFragment.newInstance(this).show(getSupportFragmentManager(), FAQDialogFragment.TAG);
            	    break;
                }
                case R.id.menu_settings : {
                  awaitingReturn = true;
                    // From the menu, the Honeycomb settings screen is used only on large screens,
                    // while a long press uses it on any API 11+ device. Both request codes reload
                    // the settings on return.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE){
                        final Intent intent = new Intent(SchoenerFernsehenActivity.this, com.eltaza.SchoenerFernsehen2.SettingsActivityHC.class);
                        startActivityForResult(intent, 6);
                    } else {
    			  	     final Intent intent = new Intent(SchoenerFernsehenActivity.this, com.eltaza.SchoenerFernsehen2.SettingsActivity.class);
    			  	     startActivityForResult(intent, 7);
                    }
    			    break;
                }
                case R.id.menu_flash_diag : {
                     final Intent intent = new Intent(SchoenerFernsehenActivity.this, FlashDiagnostics.class);
                     // CLEAR_TOP together with NEW_TASK starts the diagnostics screen in its own
                     // task.
                     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     startActivity(intent);
                     break;
                }
    		case R.id.menu_warning : {
    			    final ViewGroup unsatisfiedLayout = (ViewGroup)((LayoutInflater)
    			    			SchoenerFernsehenActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.warn_dialog, null);
    			    
    			    final TextView more = (TextView) unsatisfiedLayout.findViewById(R.id.warning_more_information);
    			    final Button ws = (Button) unsatisfiedLayout.findViewById(R.id.warn_what_sent);
    			    final Spinner reason = (Spinner) unsatisfiedLayout.findViewById(R.id.warn_reason);
    			    AlertDialog.Builder warningBuilder = new AlertDialog.Builder(SchoenerFernsehenActivity.this);
    			    warningBuilder.setView(unsatisfiedLayout);
    			    warningBuilder.setTitle(R.string.warn_us);
    			    
                    // Both the send button and the share button read the chosen reason and the
                    // free text from the same two views.
                    warningBuilder.setPositiveButton(R.string.send, new ProblemReportListener(this, reason, more));
    		        warningBuilder.setNeutralButton(R.string.close, new DismissClickListener(this));
    			    dialog = warningBuilder.create();
    			    ws.setOnClickListener(new ShareFeedbackClickListener(this, reason, more));
    			    dialog.show();
    			    break;
    			  }
    		  case R.id.menu_recordings : {
    			setTitle(R.string.recordings);
    			// indexOf returns -1 for a disabled tab, and ViewPager clamps negative positions
    			// to the first page.
    			pager.setCurrentItem(fragments.indexOf(recordingsFragment));
			    break;
    		  }
    		  case R.id.menu_video : {			    
    		    setTitle(R.string.video_panel);
                    webView.showVideo();
                    webView.setVisibility(View.VISIBLE);
			    pager.setCurrentItem(fragments.indexOf(videoFragment));
			    break;
                }
		      case R.id.menu_chat : {
                    setTitle(R.string.chat);
			    pager.setCurrentItem(fragments.indexOf(chatFragment));
			    break;
		      }
		      case R.id.menu_program_guide : {
                    setTitle(R.string.program_guide);
				pager.setCurrentItem(fragments.indexOf(epgFragment));
				break;
		      }		  
			  case R.id.menu_dmca : {
				final Intent intent = new Intent(SchoenerFernsehenActivity.this, DMCAActivity.class);
			  	awaitingReturn = true;
			  	startActivityForResult(intent, 4);
    			break;
		      }
              case R.id.menu_remove_ads : {
                    awaitingReturn = true;
                    removeAdsDialog(null);
                    break;
              }          
              case R.id.menu_fullscreen : {
            	  // The divider's visibility is the fullscreen marker that onBackPressed also
            	  // checks. A visible divider means normal mode, so this branch enters fullscreen:
            	  // the list weight drops to 0 and the divider, action bar and indicator are
            	  // hidden.
            	  if(findViewById(R.id.divider).getVisibility() == View.VISIBLE){
		        	    View divider = findViewById(R.id.divider);
		        	    setPaneWeights(0, 10);
		        	    divider.setVisibility(View.GONE);
		        	    
		        	    getSupportActionBar().hide();
		        	    
		        	    if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {                        
		        	        ((TitlePageIndicator)findViewById(R.id.indicator)).setVisibility(View.GONE);
		        	    } else {
		        	        ((TabPageIndicator)findViewById(R.id.indicator)).setVisibility(View.GONE);
		        	    }		        	    
            	  } else {
	        	      showControls();	        	      
            	  }
    		    break;
    	        }
              case R.id.menu_test : {
            	    // Stops playback in the video fragment.
            	    videoFragment.stopPlayback();
	                break;
    		    }
              case R.id.menu_wishlist : {
            	    final ViewGroup wishlistLayout = (ViewGroup)((LayoutInflater)
                            SchoenerFernsehenActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.wishlist_dialog, null);

                    final AlertDialog.Builder wishlistDialog = new AlertDialog.Builder(SchoenerFernsehenActivity.this);
                    wishlistDialog.setView(wishlistLayout);
                    wishlistDialog.setTitle(R.string.wishlist);

                    // The dialog and its list view are stored in fields before message 1 is sent,
                    // so that WishlistHandlerCallback can reach them through the activity. The
                    // dialog is not shown here.
                    wishlistView = (ListView) wishlistLayout.findViewById(R.id.wishListView);
	            
                    wishlistDialog.setPositiveButton(R.string.close, new DismissClickListener(this));
				    wishlistDialog.setNegativeButton(R.string.remove_all, new WishlistClearClickListener(this));
	            
					dialog = wishlistDialog.create();
	                
	                wishlistHandler.sendEmptyMessage(1);
    				break;
    		    }
              default: 
            	    break;
    		}

            return super.onOptionsItemSelected(item);        
    }

    /**
     * Sends a problem report with device and playback details to the server.
     */
    void sendProblemReport(ProblemReportType error, String message) {
        final int errorCode = error.code;
        final String errorMessage = error.label;
        final long timeCreated = Calendar.getInstance(Locale.GERMANY).getTimeInMillis() / 1000L;
        final int armVersion = ActivityUtils.getArmVersion();
        final String fingerprint = Build.FINGERPRINT;
        final String flashVersion = ActivityUtils.getFlashPlayerVersion(this);
        final String station = currentChannel != null ? currentChannel.getChannelName() : null;

        JSONObject report = new JSONObject();
        JSONObject entry = new JSONObject();
        JSONArray entries = new JSONArray();
        try {
            entry.put("error_code", errorCode);
            entry.put("error_message", errorMessage);
            entry.put("message", message);
            entry.put("time_created", timeCreated);
            entry.put("arm_version", armVersion);
            try {
                // Joins the build fingerprint, app version, app code, Android release, SDK level,
                // connection type and memory info, separated by slashes. A NullPointerException
                // while building it sends its message instead.
                entry.put("fingerprint", String.valueOf(fingerprint) + "///"
                        + getString(R.string.app_verson) + "/"
                        + getString(R.string.app_code) + "/"
                        + Build.VERSION.RELEASE + "/"
                        + Build.VERSION.SDK_INT + "/"
                        + (ActivityUtils.isWifiOrEthernetConnected(this) ? "WIFI|ETHERNET" : "MOBILE") + "/"
                        + ActivityUtils.getMemoryInfo());
            } catch (NullPointerException e) {
                entry.put("fingerprint", "NPE: " + e.getMessage());
            }
            entry.put("flash_version", flashVersion);
            entry.put("current_station", station);
            entries.put(entry);
            report.put("feedback", entries);
            apiClient.sendFeedback(new FeedbackResultListener(this), report);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
