/*
 * Renders CustomizeMessage items in a conversation as a resume card and opens a resume screen when
 * one is tapped. newView inflates the card once and caches its child views in a ViewHolder stored
 * as the view's tag. bindView can run many times on a reused view; it reads that tag back and only
 * changes the background and the text. The message direction chooses both the card background and
 * which activity a tap starts.
 */
package com.meldanex.jobs.view.activity.im;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldanex.jobs.MyApplication;
import com.meldanex.jobs.R;
import com.meldanex.jobs.company.work.view.UserResumeActivity;
import com.meldanex.jobs.view.activity.work.WorkResumeActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = CustomizeMessage.class)
public class CustomizeMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomizeMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_resume, null);

        ViewHolder holder = new ViewHolder();
        holder.resumeIv =  view.findViewById(R.id.resume_iv);
        holder.cvBackground =  view.findViewById(R.id.cvBackground);
        holder.resumeNameTv =  view.findViewById(R.id.resume_name_tv);
        // bindView casts this tag back to ViewHolder, so it only works on views created here.
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View v, int position, CustomizeMessage content, UIMessage message) {

        ViewHolder holder = (ViewHolder) v.getTag();

        // Messages this user sent and messages received from the other side get different
        // background drawables.
        if (message.getMessageDirection() == Message.MessageDirection.SEND){//消息方向，自己发送的
            holder.cvBackground.setBackgroundResource(R.drawable.chat_icon_4);
        } else {
            holder.cvBackground.setBackgroundResource(R.drawable.chat_icon_5);
        }

        // The text is the resume title followed by a localized suffix; a null title appears as the
        // word "null" through string concatenation.
        holder.resumeNameTv.setText(content.getResumeName() + MyApplication.getInstance().getString(R.string.The_Resume_Of));

    }

    @Override
    public Spannable getContentSummary(CustomizeMessage data) {
        // The conversation-list summary is built the same way as the card text, so the preview and
        // the card show the same words.
        return new SpannableString(data.getResumeName() + MyApplication.getInstance().getString(R.string.The_Resume_Of));
    }

    @Override
    public void onItemClick(View view, int position, CustomizeMessage content, UIMessage message) {
        // The sender opens WorkResumeActivity with type 4 and the resume id; the receiver opens
        // UserResumeActivity with only the id. Both start through the application context, which
        // is not an activity, so FLAG_ACTIVITY_NEW_TASK is required for startActivity to succeed.
        if (message.getMessageDirection() == Message.MessageDirection.SEND){
            MyApplication.getInstance().getBaseContext().startActivity(new Intent(MyApplication.getInstance().getBaseContext(), WorkResumeActivity.class)
                    .putExtra("type", 4)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("resumeId", content.getResumeId()));

        } else {
            MyApplication.getInstance().getBaseContext().startActivity(new Intent(MyApplication.getInstance().getBaseContext(), UserResumeActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("resumeId", content.getResumeId()));
        }
    }

    /**
     * Holds the child views that newView finds once, so bindView can skip repeated findViewById
     * lookups.
     */
    class ViewHolder {
        private ImageView resumeIv;
        private RelativeLayout cvBackground;
        private TextView resumeNameTv;
    }
}
