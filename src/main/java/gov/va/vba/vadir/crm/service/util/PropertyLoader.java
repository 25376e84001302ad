package gov.va.vba.vadir.crm.service.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the service's settings from vadir.properties on the class path.
 */
public final class PropertyLoader {

    private static final String PROPERTY_FILE = "/vadir.properties";

    private PropertyLoader() {
    }

    /**
     * The value of the given key, read from the property file on every call; null when the key is
     * not there.
     */
    public static String getPropertyValue(String key) {
        Properties properties = new Properties();
        try (InputStream in = PropertyLoader.class.getResourceAsStream(PROPERTY_FILE)) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + PROPERTY_FILE, e);
        }
        return properties.getProperty(key);
    }
}
