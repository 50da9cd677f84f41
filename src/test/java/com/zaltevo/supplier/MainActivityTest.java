/*
 * Logs in through the login screen, then checks that each home screen entry starts the matching
 * screen.
 */
package com.zaltevo.supplier;

import android.app.Activity;

import com.zaltevo.supplier.linkman.ui.LinkmanActivity;
import com.zaltevo.supplier.material.ui.MaterialPriceActivity;
import com.zaltevo.supplier.report.ui.ProjectReportActivity;
import com.zaltevo.supplier.set.ui.ChangePwdActivity;
import com.zaltevo.supplier.set.ui.CompanyInfoActivity;

import org.junit.Test;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    /** Each entry of the home screen opens its module. */
    @Test
    public void homeOpensEachModule() {
        MainActivity main = next(login(), MainActivity.class);
        // ids and screens are parallel arrays: index i pairs an entry with the screen it must
        // open.
        int[] ids = {R.id.tv_material, R.id.tv_report, R.id.tv_linkman, R.id.tv_company, R.id.tv_pwd};
        Class<?>[] screens = {MaterialPriceActivity.class, ProjectReportActivity.class, LinkmanActivity.class,
                CompanyInfoActivity.class, ChangePwdActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            // next waits for the started activity, asserts its class and launches it.
            next(main, screens[i].asSubclass(Activity.class));
            // Idling here lets ButterKnife's debounced click re-enable before the next click.
            shadowOf(getMainLooper()).idle();
        }
    }
}
