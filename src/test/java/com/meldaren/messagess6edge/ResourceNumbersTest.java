/*
 * Collects every R.type.name reference in the .java sources under src/main/java, skipping R.java,
 * as unique "type/name" keys. It then checks each key against the resources Robolectric loads: the
 * int stored in the generated R field must map back to exactly that package-qualified name.
 */
package com.meldaren.messagess6edge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class ResourceNumbersTest {

	/** Each R.type.name the app's code names must be that resource in the packed apk. */
	@Test
	public void everyResourceTheCodeUsesHasItsNumberInTheApk() throws Exception {
		TreeSet<String> used = new TreeSet<>();
		// The lookbehind rejects a match preceded by a dot or a word character, so
		// android.R.string.ok or MyR.id.x are not counted; "R.layout.main" gives groups layout and
		// main.
		Pattern ref = Pattern.compile("(?<![.\\w])R\\.(\\w+)\\.(\\w+)");
		try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
			for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java")
					&& !p.getFileName().toString().equals("R.java"))::iterator) {
				Matcher m = ref.matcher(new String(Files.readAllBytes(f), "UTF-8"));
				while (m.find()) {
					used.add(m.group(1) + "/" + m.group(2));
				}
			}
		}
		// Without this floor, an empty scan, such as one run from another working directory, would
		// let the loop below pass with nothing checked.
		assertTrue(used.size() > 90);
		Resources res = RuntimeEnvironment.getApplication().getResources();
		for (String name : used) {
			String[] parts = name.split("/");
			// R$layout is the runtime name of the nested class R.layout, and getInt(null) reads
			// the static field.
			int value = Class.forName("com.meldaren.messagess6edge.R$" + parts[0])
					.getField(parts[1]).getInt(null);
			// getResourceName returns "package:type/name", so the expected text is the key with
			// the package prefixed.
			assertEquals("com.meldaren.messagess6edge:" + name, res.getResourceName(value));
		}
	}
}
