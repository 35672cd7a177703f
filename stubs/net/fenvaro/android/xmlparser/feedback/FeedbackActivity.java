package net.fenvaro.android.xmlparser.feedback;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.weather.ui.CitySearchTextWatcher;

/**
 * Stand-in for the promotion SDK's feedback screen: a text box and a send button that is enabled
 * once something is typed. Sending hands the text to a mail app. The SDK's own screen uploads the
 * text behind loadingDialog; this one never shows that dialog, so it stays null.
 */
public class FeedbackActivity extends AppCompatActivity {
    public Dialog loadingDialog;
    public EditText input;
    public Button sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(this);
        input.setMinLines(5);
        sendButton = new Button(this);
        sendButton.setText("Send");
        sendButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_TEXT, input.getText().toString());
            startActivity(Intent.createChooser(intent, null));
            finish();
        });
        root.addView(input, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(sendButton, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(root);
        // Any mode other than 0 of the shared text watcher reports changes here.
        input.addTextChangedListener(new CitySearchTextWatcher(this, 1));
        onFeedbackTextChanged(this);
    }

    /**
     * The send button is enabled only while the text box holds something.
     */
    public static void onFeedbackTextChanged(FeedbackActivity activity) {
        activity.sendButton.setEnabled(!TextUtils.isEmpty(activity.input.getText()));
    }
}
