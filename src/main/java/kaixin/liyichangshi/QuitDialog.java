package kaixin.liyichangshi;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * The dialog that asks before quitting: it shows the given layout and hands a click on
 * its cancel or OK text to the listener.
 */
public class QuitDialog extends Dialog implements View.OnClickListener {

    public interface LeaveMyDialogListener {
        void onClick(View view);
    }

    private final LeaveMyDialogListener listener;

    /**
     * width and height in pixels; 0 keeps the layout's own size.
     */
    public QuitDialog(Context context, int width, int height, View layout, int style,
                      LeaveMyDialogListener listener) {
        super(context, style);
        this.listener = listener;
        setContentView(layout);
        if (width > 0 && height > 0) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = width;
            params.height = height;
            getWindow().setAttributes(params);
        }
        layout.findViewById(R.id.textView_canel).setOnClickListener(this);
        layout.findViewById(R.id.textview_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
