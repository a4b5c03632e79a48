/*
 * Custom scrolling view for a TV programme timeline. It owns the state its two Handler callbacks
 * act on: ScrollCallback moves the scroll position, and RefreshCallback repositions the now pin
 * and tracks announcements. Fields the callbacks read are package-private. Both handlers are
 * created during construction, so they bind to the constructing thread's looper, normally the UI
 * thread. Each constructor records the screen density used to turn dp sizes into pixels.
 */
package com.eltaza.otrtvpilot.tvpilot;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.eltaza.otrtvpilot.bookmark.Bookmark;

import java.util.ArrayList;
import java.util.Date;

public class TVPilotView extends TwoDScrollView {

	private LinearLayout timeline = null;
	private Context context = null;
	private Activity activity = null;
	View nowIndicator = null;
	Button nowButton = null;
	
    /**
     * Pixels per dp; at density 2.0 the callbacks' 48 dp offsets become 96 px.
     */
    float density = 1.0f;
	
	private Bookmark item = null;
	
	// Current day filter
	Date day = null;
	ArrayList rows = new ArrayList();
	
	private ArrayList pending = new ArrayList();
	
	/**
	 * Hold TimelineEntry objects. RefreshCallback casts each element and uses filteredPrograms
	 * instead of programs whenever it is non-empty.
	 */
	ArrayList programs = new ArrayList();
	ArrayList filteredPrograms = new ArrayList();
	private ArrayList hiddenPrograms = new ArrayList();
	
	private int[] hourOffsets = new int[24];
	
	int rowHeight = 60;
	
	private TimelineAdapter adapter = null;
	
	private LayoutHelper layoutHelper = null;
	private ScrollHelper scrollHelper = null;
	private TimeHelper timeHelper = null;
	
	Listener listener = null;
	
	/**
	 * Horizontal scroll target read by ScrollCallback for message 3; set it before sending that
	 * message.
	 */
	int scrollTarget = 0;
	
	// programs already announced as starting soon
	ArrayList announcedPrograms = new ArrayList();
	
	Handler scrollHandler = new Handler(new ScrollCallback(this));
	
	Handler refreshHandler = new Handler(new RefreshCallback(this));
	
	public TVPilotView(Context context) {
		super(context);
		this.context = context;
		
		this.density = this.context.getResources().getDisplayMetrics().density;
	}

	public TVPilotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		this.density = this.context.getResources().getDisplayMetrics().density;
	}

	public TVPilotView(Context context, AttributeSet attrs, int defStyle) {
 		super(context, attrs, defStyle);
 		this.context = context;
 		
 		this.density = this.context.getResources().getDisplayMetrics().density;
	}
}
