// Stand-in for the consent SDK (UMP): a consent form error (never raised here).
package com.google.android.ump;

public class FormError {
}
