/*
 * Static helpers, with no shared state, that build strings by concatenation or through
 * StringBuilder. Some append to a builder the caller supplies and return all of its content, while
 * others start a new builder whose int argument is only the initial capacity. A few do float or
 * int arithmetic, log through android.util.Log, or read a binder from a Parcel.
 */
package util.text;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    /**
     * Example: (5, 2, 3, 1) gives (5 - 2) * 3 + 1 = 10.
     */
    public static float subtractMultiplyAdd(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }

    public static int sum(int i, int i2, int i3, int i4) {
        // Plain int addition wraps around on overflow.
        return i + i2 + i3 + i4;
    }

    public static String appendRecyclerViewInfo(RecyclerView recyclerView, StringBuilder stringBuilder) {
        // Each part is written with its toString, so a null adapter or layout manager shows as
        // "null".
        stringBuilder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return stringBuilder.toString();
    }

    public static String concatInt(String str, int i) {
        return str + i;
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    public static String concatTwo(String str, String str2) {
        return str + str2;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * The helpers that take a StringBuilder change it in place and return its whole text,
     * including anything it held before.
     */
    public static String appendIntStringToString(StringBuilder stringBuilder, int i, String str) {
        stringBuilder.append(i);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static String appendTwoToString(StringBuilder stringBuilder, String str, String str2) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }

    public static String appendThreeToString(StringBuilder stringBuilder, String str, String str2, String str3) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        stringBuilder.append(str3);
        return stringBuilder.toString();
    }

    public static String appendFourToString(StringBuilder stringBuilder, String str, String str2, String str3, String str4) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        stringBuilder.append(str3);
        stringBuilder.append(str4);
        return stringBuilder.toString();
    }

    public static String appendPositionDescription(XmlPullParser xmlPullParser, StringBuilder stringBuilder, String str) {
        stringBuilder.append(xmlPullParser.getPositionDescription());
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static int mulDivAdd(int i, int i2, int i3, int i4) {
        // Integer division truncates: (7, 3, 2, 1) gives 21 / 2 = 10, plus 1 = 11. An i3 of zero
        // throws ArithmeticException, and i * i2 can overflow before the division.
        return (i * i2) / i3 + i4;
    }

    public static StringBuilder newBuilderWithFour(int i, String str, String str2, String str3, String str4) {
        // i sets the capacity only and adds no text; a negative i throws
        // NegativeArraySizeException.
        return new StringBuilder(i).append(str).append(str2).append(str3).append(str4);
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderStringIntString(String str, int i, String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }

    public static void logWarningThree(int i, String str, String str2, String str3, String str4) {
        // str4 is the log tag, and only str to str3 form the message.
        Log.w(str4, new StringBuilder(i).append(str).append(str2).append(str3).toString());
    }

    public static void appendFragmentAndLogDebug(StringBuilder stringBuilder, Fragment fragment, String str) {
        stringBuilder.append(fragment);
        // The fragment's toString is appended to the caller's builder before logging, so the
        // builder keeps that text afterwards.
        Log.d(str, stringBuilder.toString());
    }

    public static void appendFour(StringBuilder stringBuilder, String str, String str2, String str3, String str4) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        stringBuilder.append(str3);
        stringBuilder.append(str4);
    }

    public static int lengthPlus(String str, int i) {
        // String.valueOf turns null into "null", so lengthPlus(null, 3) returns 4 + 3 = 7.
        return String.valueOf(str).length() + i;
    }

    public static RemoteException logRemoteException(String str, Throwable th) {
        c.d.b.c.c.a_2.n3(str, th);
        // The exception is returned, not thrown, and has no message or cause.
        return new RemoteException();
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled after the read, so the caller must not use it again.
        parcel.recycle();
        return wrapper;
    }

    public static String buildStringInt(int i, String str, int i2) {
        // Example: (16, "n=", 5) returns "n=5", with 16 only the starting capacity.
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    public static String buildStringIntStringInt(int i, String str, int i2, String str2, int i3) {
        // Example: (0, "x", 1, "y", 2) returns "x1y2"; a zero capacity just lets the builder grow.
        return new StringBuilder(i).append(str).append(i2).append(str2).append(i3).toString();
    }

    public static String buildTwoStrings(int i, String str, String str2) {
        return new StringBuilder(i).append(str).append(str2).toString();
    }

    public static String buildThreeStrings(int i, String str, String str2, String str3) {
        return new StringBuilder(i).append(str).append(str2).append(str3).toString();
    }
}
