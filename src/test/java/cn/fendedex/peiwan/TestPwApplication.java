package cn.fendedex.peiwan;

import cn.fendedex.peiwan.common.PeiWanExceptionHandler;
import cn.fendedex.peiwan.mtasdk.MtaUtils;
import cn.fendedex.peiwan.rongyunsdk.utils.RongyunUtils;
import cn.fendedex.peiwan.util.Params;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

import io.paperdb.Paper;

/**
 * The application Robolectric runs (it picks Test + the manifest's application class). Host side only:
 * under Robolectric /proc/&lt;pid&gt;/cmdline never names the app's process, so PwApplication's main-process
 * start is run here; Fresco gets SoLoader's test mode and Java-buffer memory chunks, as the JVM has no
 * native image libraries.
 */
public class TestPwApplication extends PwApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        PeiWanExceptionHandler.getInstance().init(this);
        Params.initSD();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        MtaUtils.initSDK();
        RongyunUtils.initSDK();
        Paper.init(this);
    }
}
