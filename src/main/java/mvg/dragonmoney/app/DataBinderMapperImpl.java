/*
 * Resolves layouts to their bindings for the app. A layout resource id picks the binding class to
 * build over an inflated root view. A root view's tag string resolves back to its layout id. The
 * only binding variable id is turned into its name. Every known layout is bound from a single root
 * view, and no other mappers are listed as dependencies.
 */
package mvg.dragonmoney.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import mvg.dragonmoney.app.databinding.*;

/**
 * Maps each data binding layout of the app to its binding, as the data binding compiler would.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds a new binding over the given root view for each of the nineteen layouts listed,
     * passing the component through unchanged.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_base: return new ActivityBaseBindingImpl(component, view);
            case R.layout.fragment_additional_info: return new FragmentAdditionalInfoBindingImpl(component, view);
            case R.layout.fragment_change_password: return new FragmentChangePasswordBindingImpl(component, view);
            case R.layout.fragment_list: return new FragmentListBindingImpl(component, view);
            case R.layout.fragment_main: return new FragmentMainBindingImpl(component, view);
            case R.layout.fragment_notification_center: return new FragmentNotificationCenterBindingImpl(component, view);
            case R.layout.fragment_notification_details: return new FragmentNotificationDetailsBindingImpl(component, view);
            case R.layout.fragment_phone_verify: return new FragmentPhoneVerifyBindingImpl(component, view);
            case R.layout.fragment_simple: return new FragmentSimpleBindingImpl(component, view);
            case R.layout.fragment_verify_email: return new FragmentVerifyEmailBindingImpl(component, view);
            case R.layout.fragment_verify_reset_password: return new FragmentVerifyResetPasswordBindingImpl(component, view);
            case R.layout.fragment_web_view: return new FragmentWebViewBindingImpl(component, view);
            case R.layout.item_address: return new ItemAddressBindingImpl(component, view);
            case R.layout.item_pay_account: return new ItemPayAccountBindingImpl(component, view);
            case R.layout.item_work: return new ItemWorkBindingImpl(component, view);
            case R.layout.layout_app_input: return new LayoutAppInputBindingImpl(component, view);
            case R.layout.layout_loan_calculator: return new LayoutLoanCalculatorBindingImpl(component, view);
            case R.layout.layout_main_button: return new LayoutMainButtonBindingImpl(component, view);
            case R.layout.layout_toolbar: return new LayoutToolbarBindingImpl(component, view);
        }
        // Any layout id not listed falls through to here, so the result is null rather than an
        // exception.
        return null;
    }

    /**
     * Returns null for every layout id, so none of these layouts is bound from several root views
     * at once.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a root view tag of the form "layout/<name>_0" to that layout's id. For example,
     * "layout/fragment_list_0" gives R.layout.fragment_list.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is swapped for an empty string, so the string switch cannot throw and instead
        // falls through to 0.
        switch (tag == null ? "" : tag) {
            case "layout/activity_base_0": return R.layout.activity_base;
            case "layout/fragment_additional_info_0": return R.layout.fragment_additional_info;
            case "layout/fragment_change_password_0": return R.layout.fragment_change_password;
            case "layout/fragment_list_0": return R.layout.fragment_list;
            case "layout/fragment_main_0": return R.layout.fragment_main;
            case "layout/fragment_notification_center_0": return R.layout.fragment_notification_center;
            case "layout/fragment_notification_details_0": return R.layout.fragment_notification_details;
            case "layout/fragment_phone_verify_0": return R.layout.fragment_phone_verify;
            case "layout/fragment_simple_0": return R.layout.fragment_simple;
            case "layout/fragment_verify_email_0": return R.layout.fragment_verify_email;
            case "layout/fragment_verify_reset_password_0": return R.layout.fragment_verify_reset_password;
            case "layout/fragment_web_view_0": return R.layout.fragment_web_view;
            case "layout/item_address_0": return R.layout.item_address;
            case "layout/item_pay_account_0": return R.layout.item_pay_account;
            case "layout/item_work_0": return R.layout.item_work;
            case "layout/layout_app_input_0": return R.layout.layout_app_input;
            case "layout/layout_loan_calculator_0": return R.layout.layout_loan_calculator;
            case "layout/layout_main_button_0": return R.layout.layout_main_button;
            case "layout/layout_toolbar_0": return R.layout.layout_toolbar;
        }
        // A tag that matches no case, such as "layout/fragment_list_1", gives 0, the value that
        // means no layout here.
        return 0;
    }

    /**
     * Only id 0 has a name, "_all"; every other id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == BR._all ? "_all" : null;
    }

    /**
     * An empty list, so no further mappers are pulled in through this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(0);
    }
}
