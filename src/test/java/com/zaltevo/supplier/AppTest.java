package com.zaltevo.supplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaltevo.supplier.comments.CurrentInfo;
import com.zaltevo.supplier.comments.FragmentPagerAdapter;
import com.zaltevo.supplier.login.ui.LoginActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.PurchasingServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared helpers of the screen tests: the in-process server, waiting for okhttp answers, logging in
 * through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    protected PurchasingServer server() {
        return TestBaseApplication.server;
    }

    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    /**
     * Runs what is still posted (ButterKnife re-enables clicks that way), destroys the started screens
     * (so they leave EventBus) and clears the app's static state.
     */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : mControllers) {
            for (Runnable step : new Runnable[]{controller::pause, controller::stop, controller::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException ignored) {
                    // a step the test already took
                }
            }
        }
        CurrentInfo.userInfo = null;
        CurrentInfo.refresh = false;
    }

    /** Idles the main looper until the condition holds (okhttp answers arrive on its own threads). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        mControllers.add(controller);
        return controller.setup().get();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app(), cls));
    }

    /** Waits for the next activity the given one starts and opens it with its intent parceled, as the system does. */
    protected <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + intent.getComponent(), cls.getName().equals(intent.getComponent().getClassName()));
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(cls.getClassLoader());
        ActivityController<T> controller = Robolectric.buildActivity(cls, copy);
        mControllers.add(controller);
        return controller.setup();
    }

    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        return open(from, cls).get();
    }

    /** The list of a tab screen's page. */
    protected RecyclerView tabList(FragmentActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
    }

    /** The list of a tab page that the system restored when it recreated the screen. */
    protected RecyclerView restoredTabList(FragmentActivity activity, int tab) {
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** Lays the list out at the position and returns that row. */
    protected View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger pulling the view down from its top. */
    protected void pull(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 5}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_UP, 300}}) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
    }

    /** Logs in through the login screen, as a user does, and waits until it opens the home screen. */
    protected LoginActivity login(String phone, String password) {
        LoginActivity activity = start(LoginActivity.class);
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_pwd, password);
        shadowOf(activity).clearNextStartedActivities();
        click(activity, R.id.btn_login);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    protected LoginActivity login() {
        return login("13800000001", "123456");
    }
}
