/*
 * Opens the reply screen for a reply, passing the parent comment held by the adapter and the
 * reply's author as the target user. It starts that screen for a result on the adapter's activity
 * with request code 9363.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.ixvorix.repair.ui.article.activity.ArticleReplyActivity;
import com.ixvorix.repair.ui.article.adapter.ArticleReplyAdapter;

public final class ReplyClickListener implements View.OnClickListener {
  public final ArticleReplyAdapter adapter;

  public final ArticleReply reply;

  public ReplyClickListener(ArticleReplyAdapter adapter, ArticleReply reply) {
    this.adapter = adapter;
    this.reply = reply;
  }

  @Override public final void onClick(View view) {
    ComponentActivity activity = adapter.activity;
    // Replying to one's own comment is not offered
    if (reply.getUser().getId() != UserSession.getUser().getId()) {
      Intent intent = new Intent(activity, ArticleReplyActivity.class);
      intent.putExtra("comment", adapter.comment);
      intent.putExtra("toUser", reply.getUser());
      activity.startActivityForResult(intent, 9363);
    }
  }
}
