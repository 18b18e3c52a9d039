/*
 * Connects this module's layout resources to their binding classes for the androidx data binding
 * runtime. A static SparseIntArray turns each R.layout id into a small local constant from 1 to
 * 68. getDataBinder switches on that constant, checks the root view's tag against the one string
 * expected for that layout and calls the matching BindingImpl constructor. getLayoutId runs the
 * reverse path, from a tag string back to an R.layout id, and convertBrIdToString turns a numeric
 * bindable-property id into its name. All lookup tables are static, filled once during class
 * initialisation and only read afterwards, so calls need no particular order.
 */
package com.brivalio.v.show;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.databinding.ActivityLoginBindingImpl;
import com.brivalio.v.show.databinding.AddMoneyAnimBindingImpl;
import com.brivalio.v.show.databinding.DialogDramaCircleRedBindingImpl;
import com.brivalio.v.show.databinding.DialogMakePaymentBindingImpl;
import com.brivalio.v.show.databinding.DialogNewDramaUnlockBindingImpl;
import com.brivalio.v.show.databinding.DialogNewNewerSignInBindingImpl;
import com.brivalio.v.show.databinding.DialogNineLotteryResultBindingImpl;
import com.brivalio.v.show.databinding.DialogPartWithdrawBindingImpl;
import com.brivalio.v.show.databinding.DialogRedCouponResultBindingImpl;
import com.brivalio.v.show.databinding.DialogTargetWithdrawBindingImpl;
import com.brivalio.v.show.databinding.DialogUnlockDramaBindingImpl;
import com.brivalio.v.show.databinding.DialogUnlockSuccessBindingImpl;
import com.brivalio.v.show.databinding.DialogUnsubscribeBindingImpl;
import com.brivalio.v.show.databinding.DialogUserSignInBalanceBindingImpl;
import com.brivalio.v.show.databinding.DialogVipPayCancelBindingImpl;
import com.brivalio.v.show.databinding.DialogWithdrawSuccessBindingImpl;
import com.brivalio.v.show.databinding.DramaDetailBottom3BindingImpl;
import com.brivalio.v.show.databinding.DramaDetailBottomBindingImpl;
import com.brivalio.v.show.databinding.FragmentAboutUsBindingImpl;
import com.brivalio.v.show.databinding.FragmentClockInBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpClassifyDramaListBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpddramaGoodRecommendBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaHistoryBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaIntroductionBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaKsBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaSearchBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaSquareBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaVideo3BindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaVideoBindingImpl;
import com.brivalio.v.show.databinding.FragmentDramaDetail3BindingImpl;
import com.brivalio.v.show.databinding.FragmentDramaDetailBindingImpl;
import com.brivalio.v.show.databinding.FragmentDramaIntroductionPagerBindingImpl;
import com.brivalio.v.show.databinding.FragmentDramaRecommendBindingImpl;
import com.brivalio.v.show.databinding.FragmentDramaSearchContentBindingImpl;
import com.brivalio.v.show.databinding.FragmentDramaSearchEmptyBindingImpl;
import com.brivalio.v.show.databinding.FragmentDramaVideoClassifyGridBindingImpl;
import com.brivalio.v.show.databinding.FragmentDrawVideoBindingImpl;
import com.brivalio.v.show.databinding.FragmentGoldCoinBindingImpl;
import com.brivalio.v.show.databinding.FragmentHonourDramaBindingImpl;
import com.brivalio.v.show.databinding.FragmentMineBindingImpl;
import com.brivalio.v.show.databinding.FragmentNewsTypeListBindingImpl;
import com.brivalio.v.show.databinding.FragmentNineLotteryBindingImpl;
import com.brivalio.v.show.databinding.FragmentOneworldBindingImpl;
import com.brivalio.v.show.databinding.FragmentPermissionSettingBindingImpl;
import com.brivalio.v.show.databinding.FragmentRedPaperBindingImpl;
import com.brivalio.v.show.databinding.FragmentRedPaperDialogBindingImpl;
import com.brivalio.v.show.databinding.FragmentSettingBindingImpl;
import com.brivalio.v.show.databinding.FragmentSmsVerificationBindingImpl;
import com.brivalio.v.show.databinding.FragmentTestBindingImpl;
import com.brivalio.v.show.databinding.FragmentTestViprechargeBindingImpl;
import com.brivalio.v.show.databinding.FragmentToolDrawVideoBindingImpl;
import com.brivalio.v.show.databinding.FragmentToolMainBindingImpl;
import com.brivalio.v.show.databinding.FragmentToolSettingBindingImpl;
import com.brivalio.v.show.databinding.FragmentToolUserBindingImpl;
import com.brivalio.v.show.databinding.FragmentUsercenterBindingImpl;
import com.brivalio.v.show.databinding.FragmentUsersettingBindingImpl;
import com.brivalio.v.show.databinding.FragmentWithdrawDepositBindingImpl;
import com.brivalio.v.show.databinding.FragmentWithdrawalRecordBindingImpl;
import com.brivalio.v.show.databinding.ItemClassifyDpdramaBindingImpl;
import com.brivalio.v.show.databinding.ItemMineBindingImpl;
import com.brivalio.v.show.databinding.ItemNewerSignInBindingImpl;
import com.brivalio.v.show.databinding.ItemNineLotteryGridBindingImpl;
import com.brivalio.v.show.databinding.LayoutDramaToastCenterBindingImpl;
import com.brivalio.v.show.databinding.LayoutMkggToastCenterBindingImpl;
import com.brivalio.v.show.databinding.MediaLayoutQuizBindingImpl;
import com.brivalio.v.show.databinding.ToastCenterMessageBindingImpl;
import com.brivalio.v.show.databinding.ToolFragmentQuizBindingImpl;
import com.brivalio.v.show.databinding.TopGoldYbBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four tables must stay in step for each layout: a LAYOUT_ constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If a layout is added to only some of them the results disagree; for
 * example, getLayoutId can return an id for which getDataBinder then returns null. The class keeps
 * no instance state, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 68 with no gaps and no repeats, sorted by layout name. Nothing in the
   * lookups relies on that order; only uniqueness and being above zero matter. Zero is never used,
   * which matters because INTERNAL_LAYOUT_ID_LOOKUP answers 0 for a missing key, so a 0 can only
   * mean the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ADDMONEYANIM = 2;

  private static final int LAYOUT_DIALOGDRAMACIRCLERED = 3;

  private static final int LAYOUT_DIALOGMAKEPAYMENT = 4;

  private static final int LAYOUT_DIALOGNEWDRAMAUNLOCK = 5;

  private static final int LAYOUT_DIALOGNEWNEWERSIGNIN = 6;

  private static final int LAYOUT_DIALOGNINELOTTERYRESULT = 7;

  private static final int LAYOUT_DIALOGPARTWITHDRAW = 8;

  private static final int LAYOUT_DIALOGREDCOUPONRESULT = 9;

  private static final int LAYOUT_DIALOGTARGETWITHDRAW = 10;

  private static final int LAYOUT_DIALOGUNLOCKDRAMA = 11;

  private static final int LAYOUT_DIALOGUNLOCKSUCCESS = 12;

  private static final int LAYOUT_DIALOGUNSUBSCRIBE = 13;

  private static final int LAYOUT_DIALOGUSERSIGNINBALANCE = 14;

  private static final int LAYOUT_DIALOGVIPPAYCANCEL = 15;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCESS = 16;

  /**
   * drama_detail_bottom and drama_detail_bottom3 are separate layouts, each with its own local id
   * (17 and 18 here) and its own binding class; the trailing 3 is part of the layout name.
   */
  private static final int LAYOUT_DRAMADETAILBOTTOM = 17;

  private static final int LAYOUT_DRAMADETAILBOTTOM3 = 18;

  private static final int LAYOUT_FRAGMENTABOUTUS = 19;

  private static final int LAYOUT_FRAGMENTCLOCKIN = 20;

  private static final int LAYOUT_FRAGMENTDPCLASSIFYDRAMALIST = 21;

  /**
   * The constant keeps the layout's own spelling, fragment_dpddrama_good_recommend, which differs
   * from the fragment_dpdrama_ prefix of the neighbouring entries. The constant, the tag string
   * and the binding class all use that same spelling, and a lookup only succeeds if they keep
   * matching.
   */
  private static final int LAYOUT_FRAGMENTDPDDRAMAGOODRECOMMEND = 22;

  private static final int LAYOUT_FRAGMENTDPDRAMAHISTORY = 23;

  private static final int LAYOUT_FRAGMENTDPDRAMAINTRODUCTION = 24;

  private static final int LAYOUT_FRAGMENTDPDRAMAKS = 25;

  private static final int LAYOUT_FRAGMENTDPDRAMASEARCH = 26;

  private static final int LAYOUT_FRAGMENTDPDRAMASQUARE = 27;

  private static final int LAYOUT_FRAGMENTDPDRAMAVIDEO = 28;

  private static final int LAYOUT_FRAGMENTDPDRAMAVIDEO3 = 29;

  private static final int LAYOUT_FRAGMENTDRAMADETAIL = 30;

  private static final int LAYOUT_FRAGMENTDRAMADETAIL3 = 31;

  private static final int LAYOUT_FRAGMENTDRAMAINTRODUCTIONPAGER = 32;

  private static final int LAYOUT_FRAGMENTDRAMARECOMMEND = 33;

  private static final int LAYOUT_FRAGMENTDRAMASEARCHCONTENT = 34;

  private static final int LAYOUT_FRAGMENTDRAMASEARCHEMPTY = 35;

  private static final int LAYOUT_FRAGMENTDRAMAVIDEOCLASSIFYGRID = 36;

  private static final int LAYOUT_FRAGMENTDRAWVIDEO = 37;

  private static final int LAYOUT_FRAGMENTGOLDCOIN = 38;

  private static final int LAYOUT_FRAGMENTHONOURDRAMA = 39;

  private static final int LAYOUT_FRAGMENTMINE = 40;

  private static final int LAYOUT_FRAGMENTNEWSTYPELIST = 41;

  private static final int LAYOUT_FRAGMENTNINELOTTERY = 42;

  private static final int LAYOUT_FRAGMENTONEWORLD = 43;

  private static final int LAYOUT_FRAGMENTPERMISSIONSETTING = 44;

  private static final int LAYOUT_FRAGMENTREDPAPER = 45;

  private static final int LAYOUT_FRAGMENTREDPAPERDIALOG = 46;

  private static final int LAYOUT_FRAGMENTSETTING = 47;

  private static final int LAYOUT_FRAGMENTSMSVERIFICATION = 48;

  private static final int LAYOUT_FRAGMENTTEST = 49;

  private static final int LAYOUT_FRAGMENTTESTVIPRECHARGE = 50;

  private static final int LAYOUT_FRAGMENTTOOLDRAWVIDEO = 51;

  private static final int LAYOUT_FRAGMENTTOOLMAIN = 52;

  private static final int LAYOUT_FRAGMENTTOOLSETTING = 53;

  private static final int LAYOUT_FRAGMENTTOOLUSER = 54;

  private static final int LAYOUT_FRAGMENTUSERCENTER = 55;

  private static final int LAYOUT_FRAGMENTUSERSETTING = 56;

  private static final int LAYOUT_FRAGMENTWITHDRAWDEPOSIT = 57;

  private static final int LAYOUT_FRAGMENTWITHDRAWALRECORD = 58;

  private static final int LAYOUT_ITEMCLASSIFYDPDRAMA = 59;

  private static final int LAYOUT_ITEMMINE = 60;

  private static final int LAYOUT_ITEMNEWERSIGNIN = 61;

  private static final int LAYOUT_ITEMNINELOTTERYGRID = 62;

  /**
   * The doubled LAYOUT_LAYOUT prefix comes from these two layout names beginning with layout_
   * themselves.
   */
  private static final int LAYOUT_LAYOUTDRAMATOASTCENTER = 63;

  private static final int LAYOUT_LAYOUTMKGGTOASTCENTER = 64;

  private static final int LAYOUT_MEDIALAYOUTQUIZ = 65;

  private static final int LAYOUT_TOASTCENTERMESSAGE = 66;

  private static final int LAYOUT_TOOLFRAGMENTQUIZ = 67;

  /**
   * 68 is both the highest local id and the number of layouts, matching the capacity of 68 given
   * to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.
   */
  private static final int LAYOUT_TOPGOLDYB = 68;

  /**
   * Maps an R.layout resource id to its local id. SparseIntArray keeps its keys in a sorted int
   * array and finds them by binary search without boxing. Its get(key) returns 0 when the key is
   * absent, which getDataBinder reads as "not a layout handled here". The capacity of 68 is only a
   * starting size, so the array does not grow while the 68 puts below run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Runs once when the class is initialised, before any method can read the table. Each put
    // pairs one R.layout id with its local constant. If two layouts ever shared a resource id, the
    // later put would replace the earlier one, so keys must stay distinct. Example:
    // R.layout.activity_login goes in with value 1, so getDataBinder(component, view,
    // R.layout.activity_login) reaches case LAYOUT_ACTIVITYLOGIN.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_money_anim, LAYOUT_ADDMONEYANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_drama_circle_red, LAYOUT_DIALOGDRAMACIRCLERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_make_payment, LAYOUT_DIALOGMAKEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_drama_unlock, LAYOUT_DIALOGNEWDRAMAUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_newer_sign_in, LAYOUT_DIALOGNEWNEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nine_lottery_result, LAYOUT_DIALOGNINELOTTERYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_part_withdraw, LAYOUT_DIALOGPARTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_coupon_result, LAYOUT_DIALOGREDCOUPONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_target_withdraw, LAYOUT_DIALOGTARGETWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_drama, LAYOUT_DIALOGUNLOCKDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_success, LAYOUT_DIALOGUNLOCKSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unsubscribe, LAYOUT_DIALOGUNSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_sign_in_balance, LAYOUT_DIALOGUSERSIGNINBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_pay_cancel, LAYOUT_DIALOGVIPPAYCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_success, LAYOUT_DIALOGWITHDRAWSUCCESS);
    // The two drama_detail_bottom layouts have separate puts. Removing either put would make
    // getDataBinder return null for that layout, even though its switch case and its tag entry
    // would remain.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drama_detail_bottom, LAYOUT_DRAMADETAILBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drama_detail_bottom3, LAYOUT_DRAMADETAILBOTTOM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clock_in, LAYOUT_FRAGMENTCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dp_classify_drama_list, LAYOUT_FRAGMENTDPCLASSIFYDRAMALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpddrama_good_recommend, LAYOUT_FRAGMENTDPDDRAMAGOODRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_history, LAYOUT_FRAGMENTDPDRAMAHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_introduction, LAYOUT_FRAGMENTDPDRAMAINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_ks, LAYOUT_FRAGMENTDPDRAMAKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_search, LAYOUT_FRAGMENTDPDRAMASEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_square, LAYOUT_FRAGMENTDPDRAMASQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_video, LAYOUT_FRAGMENTDPDRAMAVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_video3, LAYOUT_FRAGMENTDPDRAMAVIDEO3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_detail, LAYOUT_FRAGMENTDRAMADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_detail3, LAYOUT_FRAGMENTDRAMADETAIL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_introduction_pager, LAYOUT_FRAGMENTDRAMAINTRODUCTIONPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_recommend, LAYOUT_FRAGMENTDRAMARECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_search_content, LAYOUT_FRAGMENTDRAMASEARCHCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_search_empty, LAYOUT_FRAGMENTDRAMASEARCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_video_classify_grid, LAYOUT_FRAGMENTDRAMAVIDEOCLASSIFYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_draw_video, LAYOUT_FRAGMENTDRAWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_coin, LAYOUT_FRAGMENTGOLDCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_honour_drama, LAYOUT_FRAGMENTHONOURDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_type_list, LAYOUT_FRAGMENTNEWSTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nine_lottery, LAYOUT_FRAGMENTNINELOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oneworld, LAYOUT_FRAGMENTONEWORLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_setting, LAYOUT_FRAGMENTPERMISSIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_paper, LAYOUT_FRAGMENTREDPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_paper_dialog, LAYOUT_FRAGMENTREDPAPERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_verification, LAYOUT_FRAGMENTSMSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_viprecharge, LAYOUT_FRAGMENTTESTVIPRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_draw_video, LAYOUT_FRAGMENTTOOLDRAWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_main, LAYOUT_FRAGMENTTOOLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_setting, LAYOUT_FRAGMENTTOOLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_user, LAYOUT_FRAGMENTTOOLUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usercenter, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usersetting, LAYOUT_FRAGMENTUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_deposit, LAYOUT_FRAGMENTWITHDRAWDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawal_record, LAYOUT_FRAGMENTWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_dpdrama, LAYOUT_ITEMCLASSIFYDPDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine, LAYOUT_ITEMMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newer_sign_in, LAYOUT_ITEMNEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nine_lottery_grid, LAYOUT_ITEMNINELOTTERYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drama_toast_center, LAYOUT_LAYOUTDRAMATOASTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mkgg_toast_center, LAYOUT_LAYOUTMKGGTOASTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_layout_quiz, LAYOUT_MEDIALAYOUTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_center_message, LAYOUT_TOASTCENTERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_quiz, LAYOUT_TOOLFRAGMENTQUIZ);
    // Last of the 68 entries. A new layout needs a put here as well as a case in the switch;
    // without the put, its case can never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_gold_yb, LAYOUT_TOPGOLDYB);
  }

  /**
   * Returns a new list on every call, holding a fresh instance of each of the eight dependency
   * mappers. The capacity of 8 equals the number of mappers added, so the backing array never
   * grows. Callers receive distinct list and mapper objects on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The androidx data binding base-adapters mapper is added first. The remaining seven come from
    // other packages, each of which declares its own DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.garrilix.player.DataBinderMapperImpl());
    result.add(new com.garrilix.setting.DataBinderMapperImpl());
    result.add(new com.brivalio.pay.DataBinderMapperImpl());
    // Eighth and last mapper, filling the list to its initial capacity.
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding object for a single root view inflated from layoutId. The lookup turns the
   * R.layout id into a local id through INTERNAL_LAYOUT_ID_LOOKUP. A switch case then checks the
   * view's tag and calls the matching BindingImpl constructor with the given component and view.
   * The method returns null only when layoutId is not in the table. For a listed layout it either
   * returns a newly constructed binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here rather than an exception. Example: R.layout.fragment_mine
    // gives 40, while an id that was never put into the table gives 0 and goes straight to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is > 0, not != 0. Every stored value lies between 1 and 68, so the two tests behave
    // the same for this table.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed, so views of unlisted layouts
      // never need to carry a tag.
      final Object tag = view.getTag();
      // A listed layout whose root view has no tag throws a RuntimeException instead of returning
      // null, so the problem surfaces at binding time rather than as a null binding later. The
      // message does not name the layout, so the layoutId passed in is the first thing to check
      // when it fires.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 68 has a case, and each case either returns or throws, so control
      // never falls out of this switch. There is no default branch because no other value can
      // reach it.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // Each case compares the tag with one exact string, with the literal first so that
          // equals is called on the literal. A tag that is not a String simply fails the
          // comparison and reaches the exception below. Example: a view tagged
          // "layout/activity_login_0" gets an ActivityLoginBindingImpl, while a view tagged
          // "layout/activity_login_1", or one carrying an Integer tag, throws.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // The message names the layout and the tag actually received, which is enough to compare
          // the expected tag with the one found on the view.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Same rule as the case above: the one accepted tag is the layout name between "layout/"
        // and "_0", and a mismatch throws instead of falling through to another case.
        case  LAYOUT_ADDMONEYANIM: {
          if ("layout/add_money_anim_0".equals(tag)) {
            return new AddMoneyAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_money_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDRAMACIRCLERED: {
          if ("layout/dialog_drama_circle_red_0".equals(tag)) {
            return new DialogDramaCircleRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_drama_circle_red is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAKEPAYMENT: {
          if ("layout/dialog_make_payment_0".equals(tag)) {
            return new DialogMakePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_make_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWDRAMAUNLOCK: {
          if ("layout/dialog_new_drama_unlock_0".equals(tag)) {
            return new DialogNewDramaUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_drama_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWNEWERSIGNIN: {
          if ("layout/dialog_new_newer_sign_in_0".equals(tag)) {
            return new DialogNewNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_newer_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNINELOTTERYRESULT: {
          if ("layout/dialog_nine_lottery_result_0".equals(tag)) {
            return new DialogNineLotteryResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lottery_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPARTWITHDRAW: {
          if ("layout/dialog_part_withdraw_0".equals(tag)) {
            return new DialogPartWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_part_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDCOUPONRESULT: {
          if ("layout/dialog_red_coupon_result_0".equals(tag)) {
            return new DialogRedCouponResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_coupon_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTARGETWITHDRAW: {
          if ("layout/dialog_target_withdraw_0".equals(tag)) {
            return new DialogTargetWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_target_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKDRAMA: {
          if ("layout/dialog_unlock_drama_0".equals(tag)) {
            return new DialogUnlockDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKSUCCESS: {
          if ("layout/dialog_unlock_success_0".equals(tag)) {
            return new DialogUnlockSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNSUBSCRIBE: {
          if ("layout/dialog_unsubscribe_0".equals(tag)) {
            return new DialogUnsubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unsubscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERSIGNINBALANCE: {
          if ("layout/dialog_user_sign_in_balance_0".equals(tag)) {
            return new DialogUserSignInBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_sign_in_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPPAYCANCEL: {
          if ("layout/dialog_vip_pay_cancel_0".equals(tag)) {
            return new DialogVipPayCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_pay_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSUCCESS: {
          if ("layout/dialog_withdraw_success_0".equals(tag)) {
            return new DialogWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAMADETAILBOTTOM: {
          if ("layout/drama_detail_bottom_0".equals(tag)) {
            return new DramaDetailBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drama_detail_bottom is invalid. Received: " + tag);
        }
        // For drama_detail_bottom3 the 3 stays inside the name, before the _0 suffix, so
        // "layout/drama_detail_bottom_0" does not satisfy this case.
        case  LAYOUT_DRAMADETAILBOTTOM3: {
          if ("layout/drama_detail_bottom3_0".equals(tag)) {
            return new DramaDetailBottom3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drama_detail_bottom3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOCKIN: {
          if ("layout/fragment_clock_in_0".equals(tag)) {
            return new FragmentClockInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPCLASSIFYDRAMALIST: {
          if ("layout/fragment_dp_classify_drama_list_0".equals(tag)) {
            return new FragmentDpClassifyDramaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dp_classify_drama_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDDRAMAGOODRECOMMEND: {
          if ("layout/fragment_dpddrama_good_recommend_0".equals(tag)) {
            return new FragmentDpddramaGoodRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpddrama_good_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMAHISTORY: {
          if ("layout/fragment_dpdrama_history_0".equals(tag)) {
            return new FragmentDpdramaHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMAINTRODUCTION: {
          if ("layout/fragment_dpdrama_introduction_0".equals(tag)) {
            return new FragmentDpdramaIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMAKS: {
          if ("layout/fragment_dpdrama_ks_0".equals(tag)) {
            return new FragmentDpdramaKsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_ks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMASEARCH: {
          if ("layout/fragment_dpdrama_search_0".equals(tag)) {
            return new FragmentDpdramaSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMASQUARE: {
          if ("layout/fragment_dpdrama_square_0".equals(tag)) {
            return new FragmentDpdramaSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_square is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMAVIDEO: {
          if ("layout/fragment_dpdrama_video_0".equals(tag)) {
            return new FragmentDpdramaVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_video is invalid. Received: " + tag);
        }
        // fragment_dpdrama_video and fragment_dpdrama_video3 have separate cases and binding
        // classes. Because equals compares the whole string, a view carrying either tag is
        // accepted only by its own case.
        case  LAYOUT_FRAGMENTDPDRAMAVIDEO3: {
          if ("layout/fragment_dpdrama_video3_0".equals(tag)) {
            return new FragmentDpdramaVideo3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_video3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMADETAIL: {
          if ("layout/fragment_drama_detail_0".equals(tag)) {
            return new FragmentDramaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_detail is invalid. Received: " + tag);
        }
        // Like the pair above, fragment_drama_detail3 is matched only by its full tag and builds
        // its own FragmentDramaDetail3BindingImpl.
        case  LAYOUT_FRAGMENTDRAMADETAIL3: {
          if ("layout/fragment_drama_detail3_0".equals(tag)) {
            return new FragmentDramaDetail3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_detail3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMAINTRODUCTIONPAGER: {
          if ("layout/fragment_drama_introduction_pager_0".equals(tag)) {
            return new FragmentDramaIntroductionPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_introduction_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMARECOMMEND: {
          if ("layout/fragment_drama_recommend_0".equals(tag)) {
            return new FragmentDramaRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMASEARCHCONTENT: {
          if ("layout/fragment_drama_search_content_0".equals(tag)) {
            return new FragmentDramaSearchContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_search_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMASEARCHEMPTY: {
          if ("layout/fragment_drama_search_empty_0".equals(tag)) {
            return new FragmentDramaSearchEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_search_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMAVIDEOCLASSIFYGRID: {
          if ("layout/fragment_drama_video_classify_grid_0".equals(tag)) {
            return new FragmentDramaVideoClassifyGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_video_classify_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAWVIDEO: {
          if ("layout/fragment_draw_video_0".equals(tag)) {
            return new FragmentDrawVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOLDCOIN: {
          if ("layout/fragment_gold_coin_0".equals(tag)) {
            return new FragmentGoldCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gold_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHONOURDRAMA: {
          if ("layout/fragment_honour_drama_0".equals(tag)) {
            return new FragmentHonourDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_honour_drama is invalid. Received: " + tag);
        }
        // fragment_mine (40) and item_mine (60) are different layouts with different binding
        // classes. Their tags differ in the prefix, so a view inflated from one cannot pass the
        // other's check.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSTYPELIST: {
          if ("layout/fragment_news_type_list_0".equals(tag)) {
            return new FragmentNewsTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNINELOTTERY: {
          if ("layout/fragment_nine_lottery_0".equals(tag)) {
            return new FragmentNineLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nine_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONEWORLD: {
          if ("layout/fragment_oneworld_0".equals(tag)) {
            return new FragmentOneworldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oneworld is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONSETTING: {
          if ("layout/fragment_permission_setting_0".equals(tag)) {
            return new FragmentPermissionSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDPAPER: {
          if ("layout/fragment_red_paper_0".equals(tag)) {
            return new FragmentRedPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_paper is invalid. Received: " + tag);
        }
        // fragment_red_paper and fragment_red_paper_dialog are distinct layouts. Their tags differ
        // only by the _dialog part, and equals needs the whole string, so neither view matches the
        // other's case.
        case  LAYOUT_FRAGMENTREDPAPERDIALOG: {
          if ("layout/fragment_red_paper_dialog_0".equals(tag)) {
            return new FragmentRedPaperDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_paper_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSVERIFICATION: {
          if ("layout/fragment_sms_verification_0".equals(tag)) {
            return new FragmentSmsVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        // fragment_test_viprecharge is checked independently of fragment_test. A view tagged
        // "layout/fragment_test_0" reaching this case would throw, not bind.
        case  LAYOUT_FRAGMENTTESTVIPRECHARGE: {
          if ("layout/fragment_test_viprecharge_0".equals(tag)) {
            return new FragmentTestViprechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_viprecharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLDRAWVIDEO: {
          if ("layout/fragment_tool_draw_video_0".equals(tag)) {
            return new FragmentToolDrawVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_draw_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLMAIN: {
          if ("layout/fragment_tool_main_0".equals(tag)) {
            return new FragmentToolMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSETTING: {
          if ("layout/fragment_tool_setting_0".equals(tag)) {
            return new FragmentToolSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLUSER: {
          if ("layout/fragment_tool_user_0".equals(tag)) {
            return new FragmentToolUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTER: {
          if ("layout/fragment_usercenter_0".equals(tag)) {
            return new FragmentUsercenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usercenter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSETTING: {
          if ("layout/fragment_usersetting_0".equals(tag)) {
            return new FragmentUsersettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usersetting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWDEPOSIT: {
          if ("layout/fragment_withdraw_deposit_0".equals(tag)) {
            return new FragmentWithdrawDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWALRECORD: {
          if ("layout/fragment_withdrawal_record_0".equals(tag)) {
            return new FragmentWithdrawalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdrawal_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYDPDRAMA: {
          if ("layout/item_classify_dpdrama_0".equals(tag)) {
            return new ItemClassifyDpdramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_dpdrama is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINE: {
          if ("layout/item_mine_0".equals(tag)) {
            return new ItemMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWERSIGNIN: {
          if ("layout/item_newer_sign_in_0".equals(tag)) {
            return new ItemNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_newer_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNINELOTTERYGRID: {
          if ("layout/item_nine_lottery_grid_0".equals(tag)) {
            return new ItemNineLotteryGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nine_lottery_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDRAMATOASTCENTER: {
          if ("layout/layout_drama_toast_center_0".equals(tag)) {
            return new LayoutDramaToastCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drama_toast_center is invalid. Received: " + tag);
        }
        // The two toast-center layouts, layout_drama_toast_center and layout_mkgg_toast_center,
        // have separate ids (63 and 64), separate tags and separate binding classes.
        case  LAYOUT_LAYOUTMKGGTOASTCENTER: {
          if ("layout/layout_mkgg_toast_center_0".equals(tag)) {
            return new LayoutMkggToastCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mkgg_toast_center is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIALAYOUTQUIZ: {
          if ("layout/media_layout_quiz_0".equals(tag)) {
            return new MediaLayoutQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_layout_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTCENTERMESSAGE: {
          if ("layout/toast_center_message_0".equals(tag)) {
            return new ToastCenterMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_center_message is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTQUIZ: {
          if ("layout/tool_fragment_quiz_0".equals(tag)) {
            return new ToolFragmentQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_quiz is invalid. Received: " + tag);
        }
        // Last case, local id 68. Together with the 67 cases above, it covers every value stored
        // in INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_TOPGOLDYB: {
          if ("layout/top_gold_yb_0".equals(tag)) {
            return new TopGoldYbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_gold_yb is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Null is the answer for
    // layouts not listed here, distinct from the exceptions thrown for listed layouts whose tag is
    // missing or wrong.
    return null;
  }

  /**
   * Overload that takes an array of root views. It applies the same table lookup and the same
   * missing-tag rule to views[0] only. Its switch has no cases, so every call either returns null
   * or throws the missing-tag exception, and no binding object is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched, so the index read below
    // cannot throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so an unlisted layout again gives 0 and goes
    // straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; views[1] onward are never examined. A null element at
      // views[0] would throw NullPointerException here.
      final Object tag = views[0].getTag();
      // As in the single-view method, a listed layout whose first view has no tag throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the 68 layouts has a case here. A listed layout with a tagged first view therefore
      // falls through to return null, just as an unlisted one does.
      switch(localizedLayoutId) {
      }
    }
    // Result of every call to this overload that does not throw.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. Example: "layout/fragment_gold_coin_0"
   * returns R.layout.fragment_gold_coin, and that id passed to INTERNAL_LAYOUT_ID_LOOKUP gives 38.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched. HashMap would accept a null key and
    // find nothing, so the result is the same, but the map lookup is skipped.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here runs its static initialiser, so the 68-entry
    // map is built only when getLayoutId is first called. The lookup is exact: a tag with another
    // suffix or different letter case, such as "layout/fragment_mine_1", finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // explicitly. Android never assigns 0 as a resource id, so callers can test for it as "not
    // found".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local bindable-property id into its name using InnerBrLookup. Only ids 0 to 18 are
   * defined. Any other id, including a negative one, returns null, because SparseArray.get yields
   * null for a missing key. Example: 9 gives "item" and 18 gives "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This is the only use of InnerBrLookup, so its table is built on the first call here and
    // reused afterwards.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class for the property-name table. The JVM creates its SparseArray only when
   * convertBrIdToString first touches the class. Class initialisation is serialised by the JVM, so
   * concurrent first calls still see one fully built table without explicit locking.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 19 matches the ids 0 through 18 put below, so the array does not grow during the
     * static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 holds "_all". The names for ids 1 to 18 follow in sorted order, each taking the next
      // integer.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "ctrl");
      sKeys.put(5, "errorDes");
      // errorDes and errorDescription, like ctrl and controller or seeVideo and mSeeVideo, are
      // separate names with separate ids. A lookup returns only the exact string stored for the id
      // given.
      sKeys.put(6, "errorDescription");
      sKeys.put(7, "headUrl");
      sKeys.put(8, "isTransparent");
      sKeys.put(9, "item");
      sKeys.put(10, "mBtnType");
      sKeys.put(11, "mController");
      sKeys.put(12, "mIsTransparent");
      sKeys.put(13, "mSeeVideo");
      sKeys.put(14, "mWatchVideo");
      sKeys.put(15, "resource");
      sKeys.put(16, "seeVideo");
      sKeys.put(17, "sm");
      // 18 is the highest id; convertBrIdToString returns null for anything above it.
      sKeys.put(18, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Like InnerBrLookup, it is initialised by
   * the JVM on first access and is thread-safe.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 68 up to 128 buckets. With the default load factor
     * of 0.75 it resizes only beyond 96 entries, so the 68 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Each key is exactly the tag that the matching switch case in getDataBinder accepts. For
      // any listed layout, getLayoutId(tag) therefore returns an id that, passed to getDataBinder
      // with a view carrying the same tag, builds a binding. Keys are written out in full, so a
      // renamed layout needs its string changed both here and in the switch.
      sKeys.put("layout/activity_login_0", com.brivalio.v.show.R.layout.activity_login);
      sKeys.put("layout/add_money_anim_0", com.brivalio.v.show.R.layout.add_money_anim);
      sKeys.put("layout/dialog_drama_circle_red_0", com.brivalio.v.show.R.layout.dialog_drama_circle_red);
      sKeys.put("layout/dialog_make_payment_0", com.brivalio.v.show.R.layout.dialog_make_payment);
      sKeys.put("layout/dialog_new_drama_unlock_0", com.brivalio.v.show.R.layout.dialog_new_drama_unlock);
      sKeys.put("layout/dialog_new_newer_sign_in_0", com.brivalio.v.show.R.layout.dialog_new_newer_sign_in);
      sKeys.put("layout/dialog_nine_lottery_result_0", com.brivalio.v.show.R.layout.dialog_nine_lottery_result);
      sKeys.put("layout/dialog_part_withdraw_0", com.brivalio.v.show.R.layout.dialog_part_withdraw);
      sKeys.put("layout/dialog_red_coupon_result_0", com.brivalio.v.show.R.layout.dialog_red_coupon_result);
      sKeys.put("layout/dialog_target_withdraw_0", com.brivalio.v.show.R.layout.dialog_target_withdraw);
      sKeys.put("layout/dialog_unlock_drama_0", com.brivalio.v.show.R.layout.dialog_unlock_drama);
      sKeys.put("layout/dialog_unlock_success_0", com.brivalio.v.show.R.layout.dialog_unlock_success);
      sKeys.put("layout/dialog_unsubscribe_0", com.brivalio.v.show.R.layout.dialog_unsubscribe);
      sKeys.put("layout/dialog_user_sign_in_balance_0", com.brivalio.v.show.R.layout.dialog_user_sign_in_balance);
      sKeys.put("layout/dialog_vip_pay_cancel_0", com.brivalio.v.show.R.layout.dialog_vip_pay_cancel);
      sKeys.put("layout/dialog_withdraw_success_0", com.brivalio.v.show.R.layout.dialog_withdraw_success);
      sKeys.put("layout/drama_detail_bottom_0", com.brivalio.v.show.R.layout.drama_detail_bottom);
      sKeys.put("layout/drama_detail_bottom3_0", com.brivalio.v.show.R.layout.drama_detail_bottom3);
      sKeys.put("layout/fragment_about_us_0", com.brivalio.v.show.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_clock_in_0", com.brivalio.v.show.R.layout.fragment_clock_in);
      sKeys.put("layout/fragment_dp_classify_drama_list_0", com.brivalio.v.show.R.layout.fragment_dp_classify_drama_list);
      sKeys.put("layout/fragment_dpddrama_good_recommend_0", com.brivalio.v.show.R.layout.fragment_dpddrama_good_recommend);
      sKeys.put("layout/fragment_dpdrama_history_0", com.brivalio.v.show.R.layout.fragment_dpdrama_history);
      sKeys.put("layout/fragment_dpdrama_introduction_0", com.brivalio.v.show.R.layout.fragment_dpdrama_introduction);
      sKeys.put("layout/fragment_dpdrama_ks_0", com.brivalio.v.show.R.layout.fragment_dpdrama_ks);
      sKeys.put("layout/fragment_dpdrama_search_0", com.brivalio.v.show.R.layout.fragment_dpdrama_search);
      sKeys.put("layout/fragment_dpdrama_square_0", com.brivalio.v.show.R.layout.fragment_dpdrama_square);
      sKeys.put("layout/fragment_dpdrama_video_0", com.brivalio.v.show.R.layout.fragment_dpdrama_video);
      sKeys.put("layout/fragment_dpdrama_video3_0", com.brivalio.v.show.R.layout.fragment_dpdrama_video3);
      sKeys.put("layout/fragment_drama_detail_0", com.brivalio.v.show.R.layout.fragment_drama_detail);
      sKeys.put("layout/fragment_drama_detail3_0", com.brivalio.v.show.R.layout.fragment_drama_detail3);
      sKeys.put("layout/fragment_drama_introduction_pager_0", com.brivalio.v.show.R.layout.fragment_drama_introduction_pager);
      sKeys.put("layout/fragment_drama_recommend_0", com.brivalio.v.show.R.layout.fragment_drama_recommend);
      sKeys.put("layout/fragment_drama_search_content_0", com.brivalio.v.show.R.layout.fragment_drama_search_content);
      sKeys.put("layout/fragment_drama_search_empty_0", com.brivalio.v.show.R.layout.fragment_drama_search_empty);
      sKeys.put("layout/fragment_drama_video_classify_grid_0", com.brivalio.v.show.R.layout.fragment_drama_video_classify_grid);
      sKeys.put("layout/fragment_draw_video_0", com.brivalio.v.show.R.layout.fragment_draw_video);
      sKeys.put("layout/fragment_gold_coin_0", com.brivalio.v.show.R.layout.fragment_gold_coin);
      sKeys.put("layout/fragment_honour_drama_0", com.brivalio.v.show.R.layout.fragment_honour_drama);
      sKeys.put("layout/fragment_mine_0", com.brivalio.v.show.R.layout.fragment_mine);
      sKeys.put("layout/fragment_news_type_list_0", com.brivalio.v.show.R.layout.fragment_news_type_list);
      sKeys.put("layout/fragment_nine_lottery_0", com.brivalio.v.show.R.layout.fragment_nine_lottery);
      sKeys.put("layout/fragment_oneworld_0", com.brivalio.v.show.R.layout.fragment_oneworld);
      sKeys.put("layout/fragment_permission_setting_0", com.brivalio.v.show.R.layout.fragment_permission_setting);
      sKeys.put("layout/fragment_red_paper_0", com.brivalio.v.show.R.layout.fragment_red_paper);
      sKeys.put("layout/fragment_red_paper_dialog_0", com.brivalio.v.show.R.layout.fragment_red_paper_dialog);
      sKeys.put("layout/fragment_setting_0", com.brivalio.v.show.R.layout.fragment_setting);
      sKeys.put("layout/fragment_sms_verification_0", com.brivalio.v.show.R.layout.fragment_sms_verification);
      sKeys.put("layout/fragment_test_0", com.brivalio.v.show.R.layout.fragment_test);
      sKeys.put("layout/fragment_test_viprecharge_0", com.brivalio.v.show.R.layout.fragment_test_viprecharge);
      sKeys.put("layout/fragment_tool_draw_video_0", com.brivalio.v.show.R.layout.fragment_tool_draw_video);
      sKeys.put("layout/fragment_tool_main_0", com.brivalio.v.show.R.layout.fragment_tool_main);
      sKeys.put("layout/fragment_tool_setting_0", com.brivalio.v.show.R.layout.fragment_tool_setting);
      sKeys.put("layout/fragment_tool_user_0", com.brivalio.v.show.R.layout.fragment_tool_user);
      sKeys.put("layout/fragment_usercenter_0", com.brivalio.v.show.R.layout.fragment_usercenter);
      sKeys.put("layout/fragment_usersetting_0", com.brivalio.v.show.R.layout.fragment_usersetting);
      sKeys.put("layout/fragment_withdraw_deposit_0", com.brivalio.v.show.R.layout.fragment_withdraw_deposit);
      sKeys.put("layout/fragment_withdrawal_record_0", com.brivalio.v.show.R.layout.fragment_withdrawal_record);
      sKeys.put("layout/item_classify_dpdrama_0", com.brivalio.v.show.R.layout.item_classify_dpdrama);
      sKeys.put("layout/item_mine_0", com.brivalio.v.show.R.layout.item_mine);
      sKeys.put("layout/item_newer_sign_in_0", com.brivalio.v.show.R.layout.item_newer_sign_in);
      sKeys.put("layout/item_nine_lottery_grid_0", com.brivalio.v.show.R.layout.item_nine_lottery_grid);
      sKeys.put("layout/layout_drama_toast_center_0", com.brivalio.v.show.R.layout.layout_drama_toast_center);
      sKeys.put("layout/layout_mkgg_toast_center_0", com.brivalio.v.show.R.layout.layout_mkgg_toast_center);
      sKeys.put("layout/media_layout_quiz_0", com.brivalio.v.show.R.layout.media_layout_quiz);
      sKeys.put("layout/toast_center_message_0", com.brivalio.v.show.R.layout.toast_center_message);
      sKeys.put("layout/tool_fragment_quiz_0", com.brivalio.v.show.R.layout.tool_fragment_quiz);
      // Last of the 68 entries, matching the entries of INTERNAL_LAYOUT_ID_LOOKUP one for one.
      sKeys.put("layout/top_gold_yb_0", com.brivalio.v.show.R.layout.top_gold_yb);
    }
  }
}
