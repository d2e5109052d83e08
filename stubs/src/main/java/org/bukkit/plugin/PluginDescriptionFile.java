// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream stream) { yaml = new Yaml().load(stream); }
	/**
	 * A missing key yields the text "null", whereas Bukkit rejects a plugin.yml lacking name,
	 * version or main with InvalidDescriptionException.
	 */
	public String getName() { return String.valueOf(yaml.get("name")); }
	public String getVersion() { return String.valueOf(yaml.get("version")); }
	public String getMain() { return String.valueOf(yaml.get("main")); }
}
