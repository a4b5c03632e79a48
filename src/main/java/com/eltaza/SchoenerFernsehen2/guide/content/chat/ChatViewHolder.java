package com.eltaza.SchoenerFernsehen2.guide.content.chat;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.preferences.AppPreferences;

/**
 * View holder of a chat row.
 */
public final class ChatViewHolder {

    /** Text view to show the username of chat message. */
    private TextView usernameView = null;

    /** Text view to show the text of the chat message. */
    private TextView messageView = null;

    /** Divider to separate header from chat. */
    private View divider = null;

    /** ViewGroup for highlighting own rows. */
    private ViewGroup rowView = null;

    /** Context to load preferences. */
    private Context context = null;

    /**
     * Constructor.
     * @param rowView View
     */
    ChatViewHolder(final View rowView) {
        // These views are looked up once per inflated row. The layout must contain every one of
        // these ids.
        this.usernameView = rowView.findViewById(R.id.chat_username);
        this.divider = rowView.findViewById(R.id.chat_divider);
        this.messageView = rowView.findViewById(R.id.chat_message);
        this.rowView = rowView.findViewById(R.id.chat_row);
        this.context = rowView.getContext();
    }

    /**
     * Bind the View to the holder object.
     * @param chatMessage chat message to show
     */
    final void bind(final ChatMessage chatMessage) {
        // Preferences are loaded on every bind, so a changed username takes effect at the next
        // redraw.
        String chatUsername = AppPreferences.load(context).getChatUsername();
        // matches() needs the whole name to fit, so "Anon" and "Anon42" are anonymous but
        // "Anonymous" is not. The highlight alpha of 40 out of 255 is about 16% opaque.
        if (!chatUsername.matches("Anon\\d*")) {
            // Anonymous users get no highlighting
            if (chatMessage.getMessage().contains(chatUsername)) {
                // Highlight own message (contains your username) in the chat
                rowView.setBackgroundColor(Color.argb(40, 0, 0, 255));
            } else {
                // Resource 0 clears the background, so a recycled row that was highlighted for an
                // earlier message loses the highlight.
                rowView.setBackgroundResource(0);
            }
        } else {
            // A recycled row highlighted under an earlier name loses the highlight too.
            rowView.setBackgroundResource(0);
        }
        // The header has the form "[time] username", for example "[20:15] Anon3".
        usernameView.setText("[" + chatMessage.getTime() + "] " + chatMessage.getUsername());
        messageView.setText(chatMessage.getMessage());

        // A null username throws here. Both branches set visibility because rows are recycled.
        if (chatMessage.getUsername().equals("")) {
            // Hide username and divider
            usernameView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            // Show username and divider
            usernameView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }
}
