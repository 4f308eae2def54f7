import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/** java -cp JETIFIER_CP tools/Jetify.java OUT_DIR IN.aar... : rewrites android.support.* references to androidx.*
 *  (what Gradle's android.enableJetifier=true does); unchanged archives are copied as they are. */
@SuppressWarnings("deprecation")
public class Jetify {
    public static void main(String[] args) {
        File out = new File(args[0]);
        out.mkdirs();
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 1; i < args.length; i++) {
            File in = new File(args[i]);
            files.add(new FileMapping(in, new File(out, in.getName())));
        }
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(),
                false /* reversedMode */, false /* rewritingSupportLib */, false /* useFallbackIfTypeIsMissing */,
                false /* allowAmbiguousPackages */, false /* stripSignatures */, null /* dataBindingVersion */);
        processor.transform2(files, true /* copyUnmodifiedLibsAlso */, true /* skipLibsWithAndroidXReferences: androidx libs stay as they are */);
    }
}
