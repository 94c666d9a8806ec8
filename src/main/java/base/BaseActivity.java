package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' common base; it adds nothing to AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
