/*
 * Integer constants named after permission categories, grouped as string resource identifiers for
 * the permission library to look up by name.
 */
package com.qw.soul;

public final class R$string {
   public static final int permission_calender = 2131689863;
   public static final int permission_call = 2131689864;
   public static final int permission_camera = 2131689865;
   public static final int permission_contact = 2131689866;
   public static final int permission_jump_failed = 2131689867;
   public static final int permission_location = 2131689868;
   public static final int permission_microphone = 2131689869;
   public static final int permission_phone_status = 2131689870;
   public static final int permission_sensor = 2131689871;
   public static final int permission_sms = 2131689872;
   public static final int permission_storage = 2131689873;
   public static final int permission_undefined = 2131689874;
}
