package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * 显示已下载的推广海报，点一下关闭
 */
public final class PosterDialog extends Dialog
{
    public final String filePath;

    public PosterDialog(Activity activity, String filePath)
    {
        super(activity);
        this.filePath = filePath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ImageView posterView = new ImageView(getContext());
        posterView.setAdjustViewBounds(true);
        posterView.setImageBitmap(BitmapFactory.decodeFile(filePath));
        posterView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        setContentView(posterView);
    }
}
