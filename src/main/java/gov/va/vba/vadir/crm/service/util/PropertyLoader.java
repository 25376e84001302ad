package gov.va.vba.vadir.crm.service.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the service's settings from vadir.properties on the class path.
 */
public final class PropertyLoader {

    private static final String PROPERTY_FILE = "/vadir.properties";

    /** The settings, read once when the class loads, not on every call of the service. **/
    private static final Properties PROPERTIES = new Properties();

    static {
        try (InputStream in = PropertyLoader.class.getResourceAsStream(PROPERTY_FILE)) {
            PROPERTIES.load(in);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private PropertyLoader() {
    }

    /**
     * The value of the given key; null when the key is not there.
     */
    public static String getPropertyValue(String key) {
        return PROPERTIES.getProperty(key);
    }
}
