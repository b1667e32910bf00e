// Stand-in for the support library's AppCompatActivity.
package android.support.v7.app;

/**
 * Unlike the real class, this adds nothing to Activity.
 */
public class AppCompatActivity extends android.app.Activity {
}
