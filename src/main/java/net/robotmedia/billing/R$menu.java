/*
 * Holds eleven int IDs named for menus; their values, from 2131623936 (0x7F0E0000) to 2131623946,
 * fill entries 0 through 10 once each, with base first.
 */
package net.robotmedia.billing;

public final class R$menu {
	public static final int stations = 2131623945;
	public static final int main = 2131623940;
	public static final int main_compat = 2131623941;
	public static final int tv_pilot = 2131623946;

	public static final int futurecontext = 2131623939;
	public static final int pastcontext = 2131623942;

	public static final int recordings = 2131623944;
	public static final int popup = 2131623943;
	public static final int downloads = 2131623938;
	public static final int download_manager = 2131623937;

	public static final int base = 2131623936;
}
