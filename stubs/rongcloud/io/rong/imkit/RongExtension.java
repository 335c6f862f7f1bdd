// Stand-in for the RongCloud IM SDK 2.x, written for this project: in memory only, it never touches the network.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * The input area of a conversation, built in code: a row with one button per plugin of the
 * registered extension modules (a tap calls the plugin's onClick), then a text field and a send
 * button that sends the text as a TextMessage.
 */
public class RongExtension extends LinearLayout {

    private final Fragment fragment;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final EditText inputEditText;
    private final Button sendButton;
    private final SparseArray<IPluginModule> pendingPlugins = new SparseArray<>();

    /** onSent runs after each text this area sent successfully. */
    public RongExtension(Fragment fragment, Conversation.ConversationType conversationType, String targetId,
                         final Runnable onSent) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        setOrientation(VERTICAL);
        Context context = getContext();

        LinearLayout plugins = new LinearLayout(context);
        plugins.setOrientation(HORIZONTAL);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(conversationType)) {
                Button button = new Button(context);
                button.setText(plugin.obtainTitle(context));
                button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(context), null, null);
                button.setOnClickListener(v -> plugin.onClick(this.fragment, this));
                plugins.addView(button);
            }
        }
        HorizontalScrollView pluginScroll = new HorizontalScrollView(context);
        pluginScroll.addView(plugins);
        addView(pluginScroll);

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputEditText = new EditText(context);
        inputRow.addView(inputEditText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("Send");
        sendButton.setOnClickListener(v -> sendText(onSent));
        inputRow.addView(sendButton);
        addView(inputRow);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public Button getSendButton() {
        return sendButton;
    }

    /** Starts an activity for a plugin; its result goes to that plugin's onActivityResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        pendingPlugins.put(requestCode, plugin);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Hands an activity result to the plugin that asked for it; false when none did. */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        IPluginModule plugin = pendingPlugins.get(requestCode);
        if (plugin == null) {
            return false;
        }
        pendingPlugins.remove(requestCode);
        plugin.onActivityResult(requestCode, resultCode, data);
        return true;
    }

    private void sendText(final Runnable onSent) {
        String text = inputEditText.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                inputEditText.setText("");
                if (onSent != null) {
                    onSent.run();
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                inputEditText.setError(errorCode.getMessage());
            }
        });
    }
}
