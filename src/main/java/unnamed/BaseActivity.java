package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the editor screens.
 */
public class BaseActivity extends AppCompatActivity {
}
