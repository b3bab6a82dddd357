// Stand-in for the Ringdroid file picker, an outside app: shows what it was opened with.
package com.ringdroid;

public class RingdroidSelectActivity extends RingdroidEditActivity {
}
