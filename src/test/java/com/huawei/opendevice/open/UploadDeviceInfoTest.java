/*
 * Runs UploadDeviceInfoTask as a coroutine body under runBlocking and checks that it completes
 * normally.
 */
package com.huawei.opendevice.open;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class UploadDeviceInfoTest {
    @Test
    public void uploadCoroutineRunsToItsEnd() throws Exception {
        // runBlocking blocks this thread until the body ends. A Unit result means the body ran to
        // its end without throwing.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new UploadDeviceInfoTask(null));
        assertSame(Unit.INSTANCE, result);
    }
}
