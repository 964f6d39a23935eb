/*
 * Chat list adapter that shows player and bot messages as right- and left-aligned bubbles.
 * getItemViewType splits messages by isFromPlayer, onCreateViewHolder inflates the bubble layout
 * mapped to that type, and the holder caches the photo and text views. Binding sets the message
 * text and, for player messages only, uses Picasso to load the stored player photo into a circular
 * image. Messages can be replaced in bulk or appended one at a time, each with a matching change
 * notification.
 */
package com.torrifen.app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.BotMessage;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.misc.CircleTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageViewHolder> {

    protected LayoutInflater inflater;
    // view type 1: player's message, 2: bot's message
    private SparseIntArray containerLayoutRes = new SparseIntArray() {{
        put(1, R.layout.item_chat_bubble_right);
        put(2, R.layout.item_chat_bubble_left);

    }};

    private final List<BotMessage> messages = new ArrayList<>();
    private Context context;

    /**
     * Takes a raw List and copies its elements when it is not null, so a null list starts the chat
     * empty.
     */
    public ChatAdapter(Context context, List messages) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (messages != null) {
            this.messages.addAll(messages);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getMessage(position).isFromPlayer() ? 1 : 2;
    }

    @Override
    public final MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int resID = containerLayoutRes.get(viewType);
        View itemView = inflater.inflate(resID, parent, false);
        return new MessageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        BotMessage message = getMessage(position);
        holder.messageTextView.setText(message.getMessage());
        // RecyclerView reuses holders only within one view type, so a player bubble is never bound
        // to a bot message and the photo set here stays off bot rows. Bot bubbles get no photo
        // from this adapter.
        if (message.isFromPlayer()) {
            Picasso.with(context).load(Utilities.safe(AppPreferences.getString(PrefsKeys.PLAYER_PHOTO), null))
                    .transform(new CircleTransformation()).fit().into(holder.photo);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setMessages(List<BotMessage> messages) {
        setMessages(messages, true);
    }

    /**
     * Copies the given messages. With shouldNotify false, the caller must notify the adapter
     * before the list is next drawn.
     */
    public void setMessages(List<BotMessage> messages, boolean shouldNotify) {
        this.messages.clear();
        this.messages.addAll(messages);
        if (shouldNotify) {
            notifyDataSetChanged();
        }
    }

    public void addMessage(BotMessage message) {
        addMessage(message, true);
    }

    public void addMessage(BotMessage message, boolean shouldNotify) {
        messages.add(message);
        if (shouldNotify) {
            // After the add, the new message sits at the last index: a list of 3 becomes 4, and
            // index 3 is reported as inserted.
            notifyItemInserted(messages.size()-1);
        }
    }

    public final void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    public BotMessage getMessage(int position) {
        if (position >= 0 && position < messages.size()) {
            return messages.get(position);
        } else {
            return null;
        }
    }

    /**
     * Does not notify; the caller must report the removal.
     */
    public void remove(int position) {
        messages.remove(position);
    }

    public final List<BotMessage> getItems() {
        return messages;
    }


    public final void remove(BotMessage message) {
        messages.remove(message);
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        public ImageView photo;
        public TextView messageTextView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView)itemView.findViewById(R.id.photo);
            messageTextView = (TextView)itemView.findViewById(R.id.message);
        }
    }
}
