/*
 * Stand-in for the OCR SDK's frame-processing framework (com.tencent.youtu.sdkkitframework), which no
 * registry serves: only what the SDK calls, under the names it calls. The state classes of work mode g; the stand-in has none, so no state runs.
 */
package com.tencent.youtu.sdkkitframework.pub.framework;

import java.util.ArrayList;

public class g extends ArrayList<String> {
}
