/*
 * Builds a jetifier processor from the library's default configuration, collects the archive pairs
 * named on the command line and transforms them all in one call.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/** Build step: java Jetify.java in.aar out.aar [...] rewrites android.support references to androidx. */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        Set<FileMapping> mappings = new LinkedHashSet<>();
        // Arguments are read as input and output pairs; an odd trailing argument is skipped, since
        // the loop needs i + 1 in range.
        for (int i = 0; i + 1 < args.length; i += 2) {
            mappings.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        processor.transform2(mappings, true, false);
    }
}
