/*
 * Runs a chat screen whose message list comes from a ChatAdapter over the messages list.
 * onViewCreated looks up the input, buttons, overlay and autocomplete views in the activity layout
 * and attaches listener objects that receive this fragment. Each onResume builds a new chatClient
 * from chatUrl with a ChatSocketListener, clicks connect when auto-join is set, and then sets
 * resumed. onPause starts a daemon thread running QuitRunnable and clears resumed. addMessage can
 * be called from any thread, because it posts the adapter update to the UI thread.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.guide.content.chat.ChatAdapter;
import com.eltaza.SchoenerFernsehen2.guide.content.chat.ChatMessage;
import com.eltaza.SchoenerFernsehen2.guide.content.chat.ChatUsername;
import com.eltaza.SchoenerFernsehen2.preferences.AppPreferences;
import com.eltaza.net.ApiConstants;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChatFragment extends ListFragment implements LabelProvider {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loaded here because onResume reads getAutoJoin from it; onViewCreated runs before
        // onResume.
        preferences = AppPreferences.load(getActivity());

        setListAdapter(new ChatAdapter(getActivity(), messages));

        // These views are looked up in the activity rather than in this fragment's view, so the
        // activity layout must contain them.
        messageInput = (EditText) getActivity().findViewById(R.id.chat_message);
        sendButton = (Button) getActivity().findViewById(R.id.chat_send);
        connectButton = (Button) getActivity().findViewById(R.id.chat_connect);
        
        overlayConnectHolder = (FrameLayout) getActivity().findViewById(R.id.overlay_chat_connect);
        overlayConnectButton = (Button) getActivity().findViewById(R.id.overlay_chat_connect_button);
        
        autocompleteHolder = (LinearLayout) getActivity().findViewById(R.id.chat_autocomplete);

        // Focus goes to the input so typing can start without a tap.
        messageInput.requestFocus();
        
	    // autocomplete hint
        messageInput.addTextChangedListener(new MentionTextWatcher(this));
        
        messageInput.setOnKeyListener(new SendOnKeyListener(this));


        // retrieve and send message
        sendButton.setOnClickListener(new SendButtonClickListener(this));

        // chat - connect button
        connectButton.setOnClickListener(new ConnectButtonClickListener(this));

        // overlay - connect button
        overlayConnectButton.setOnClickListener(new RetryClickListener(this));

        // retrieve keyboard state
        final float density = getResources().getDisplayMetrics().density;
        final View activityRootView = getView();

        // Notified on each layout pass of the root view's tree; the listener gets the display
        // density to work in density-independent units.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, activityRootView, density));

        // autocomplete clicked
        getListView().setOnItemClickListener(new MentionItemClickListener(this));
    }
    
    private final String room = "testroom";
    /** stores chat messages for the adapter */
    ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
    public String nickname = "";
    EditText messageInput = null;
    Button sendButton = null;
    LinearLayout autocompleteHolder = null;
    
    Button connectButton = null; 

    /** Connect button on the overlay. */
    private Button overlayConnectButton = null; 

    /** Overlay holding the connect button. */
    FrameLayout overlayConnectHolder = null; 
    
    private Channel channel = null;

    /** stored url for connect */
    private final String chatUrl = ApiConstants.chat();
    
    /** Currently used chat client. */
    com.a.a.a.b chatClient = null;

    /** auto connect, defaults to true */
    boolean autoConnect = true;

    boolean reconnecting = false;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // A new client is built on every resume; onPause starts QuitRunnable on a separate thread.
        chatClient = new com.a.a.a.b(chatUrl, new ChatSocketListener(this));
        
        // join room directly, if auto join is enabled - click connect button instead
        if (preferences.getAutoJoin()) {
            // Runs the connect button's listener as if the user had pressed it, so it depends on
            // connectButton being bound in onViewCreated.
            connectButton.performClick();
        }
        
        // Set only after the client exists and any auto-connect has been triggered.
        resumed.set(true);
    }
    
    ArrayList<ChatUsername> userList = new ArrayList<ChatUsername>();
    
    /** full {@link AppPreferences} */
    AppPreferences preferences = null;

    public AtomicBoolean resumed = new AtomicBoolean(false);
    
    /** Current state of the connection. */
    private PlaybackState connectionState = PlaybackState.UNSET;

	@Override
    public void onPause() {
        super.onPause();

        final Thread quitThread = new Thread(new QuitRunnable(this));
        // As a daemon, the quit thread does not keep the process alive, and it keeps the pause
        // from blocking the UI thread.
        quitThread.setDaemon(true);
        quitThread.start();

        resumed.set(false);
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

    /**
     * Static helper that lets other classes set the reminder flag.
     */
    static void markReminderShown(ChatFragment fragment) {
        fragment.reminderShown = true;
    }

    /** Builds a chat message and adds it on the UI thread. */
    void addMessage(String name, String text, long time) {
        ChatMessage message = new ChatMessage();
        message.setUsername(name);
        message.setMessage(text);
        // The date string is stored through setChannel; the next line stores the time, where kk is
        // the hour from 1 to 24.
        message.setChannel(DateFormat.format("dd-MM-yyyy", time).toString());
        message.setTime(DateFormat.format("kk:mm:ss", time).toString());
        // If the fragment is detached, the message is dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new AddMessageRunnable(this, message));
        }
    }

    static void notifyChatChanged() {
    }

    /** Keeps the newest message in view while the soft keyboard is shown. */
    final void adjustForKeyboard() {
        // Selects the last row; on an empty list this passes -1.
        getListView().setSelection(getListAdapter().getCount() - 1);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view.
        return inflater.inflate(R.layout.fragment_chat, null);
	}


    final public void setChannel(final Channel channelToJoin) {
        this.channel = channelToJoin;
    }
    
	@Override
	public final String getLabel() {
		// The nickname is used as this fragment's label.
		return nickname;
	}
	
	final public void setNickname(final String newName) {
		nickname = newName;
	}
	
	final public void setConnectionState(final PlaybackState state) {
		this.connectionState = state;
	}

    /** Whether the name reminder has been shown. */
    boolean reminderShown = false;
    
    final public boolean isReminderShown() {
        return reminderShown;
    }
    
    final public void resetReminder() {
        reminderShown = false;
    }
    

    boolean keyboardShown = false;
}
