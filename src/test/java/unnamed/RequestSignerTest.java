/*
 * Pins RequestSigner.sign, which turns a parameter map, a key and a list of keys to skip into an
 * uppercase hex signature. The first test fixes the output for two pairs, and the second shows
 * that skipped keys and null values leave the signature unchanged while a changed value alters it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class RequestSignerTest {

    private static final byte[] KEY = new byte[16];

    @Test
    public void signsTheSortedPairsWithHmacSha256InUppercaseHex() throws Exception {
        // Insertion order puts phone before ak, the reverse of key order, so a match shows that
        // sign orders the pairs itself.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("phone", "138");
        params.put("ak", "K1");
        assertEquals("9EA17E55CACE955A681849674947B9DBC8FFC3DBF01729665966CCB2BF15D472",
                RequestSigner.sign(params, KEY, new String[0]));
    }

    @Test
    public void excludedKeysAndNullValuesDoNotCountButEveryOtherValueDoes() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("ak", "K1");
        params.put("phone", "138");
        String plain = RequestSigner.sign(params, KEY, new String[0]);

        params.put("sign", "old");
        params.put("imei", null);
        assertEquals(plain, RequestSigner.sign(params, KEY, new String[] {"sign"}));

        params.put("phone", "139");
        assertNotEquals(plain, RequestSigner.sign(params, KEY, new String[] {"sign"}));
    }
}
