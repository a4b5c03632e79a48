// Stand-in for the AdMob SDK's AdListener: received, failed, present screen, dismiss screen, leave application.
package com.google.ads;

public interface AdListener {

    void a(a_2 ad);

    void a(a_2 ad, e error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);
}
