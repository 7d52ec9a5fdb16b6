// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served by Maven Central):
// only what the built code calls; no ads service is rebuilt, so it does nothing.
package com.google.android.gms.internal.ads;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

public final class Jt {
    public static void q(String message, Throwable error) {
    }

    public static int c(SQLiteDatabase database, int statistic) {
        return 0;
    }

    public static Cursor W(SQLiteDatabase database, int statistic) {
        return new MatrixCursor(new String[] {"value"});
    }

    public static void Z(SQLiteDatabase database, String statistic) {
    }
}
