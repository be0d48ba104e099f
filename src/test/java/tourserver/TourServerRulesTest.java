package tourserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The replacement server's signature and check-in area rules, on the sample data. */
public class TourServerRulesTest {
    @Test
    public void signedCookiesOpenOnlyTheirPathsUntilTheyExpire() {
        Signer signer = Signer.random();
        Map<String, String> c = signer.cookies("http://localhost:18080/resources/guidance/*", 1000);
        String cookie = "CloudFront-Policy=" + c.get("policy") + ";CloudFront-Signature=" + c.get("signature")
                + ";CloudFront-Key-Pair-Id=" + c.get("key_pair_id") + ";";
        assertTrue(signer.allows(cookie, "/resources/guidance/faq.json", 999));
        assertFalse(signer.allows(cookie, "/resources/goods/g1_front.png", 999));
        assertFalse(signer.allows(cookie, "/resources/guidance/faq.json", 1000));
        assertFalse(Signer.random().allows(cookie, "/resources/guidance/faq.json", 999));
        assertFalse(signer.allows(null, "/resources/guidance/faq.json", 999));
        String token = signer.urlToken("u-001", 1000);
        assertEquals("u-001", signer.tokenUser(token, 999));
        assertEquals(null, signer.tokenUser(token, 1000));
    }

    @Test
    public void checkInAreasComeFromVenueRadiusAndOpenSchedule() throws Exception {
        TourData data = new TourData(Paths.get("stubs/server-data"));
        long noon = data.time("+0 12:00", System.currentTimeMillis() / 1000);
        List<String[]> atDome = data.areas(35.7060, 139.7520, noon);
        assertEquals(1, atDome.size());
        assertArrayEquals(new String[]{"V1", "S1"}, atDome.get(0));
        assertTrue(data.areas(35.6800, 139.7600, noon).isEmpty());
        // Osaka's only schedule is a week ahead: no check-in there today.
        assertTrue(data.areas(34.6886, 135.5338, noon).isEmpty());
        // The Dome's check-in window today ends at 23:59.
        assertTrue(data.areas(35.7060, 139.7520, data.time("+0 23:59", noon) + 30).isEmpty());
    }
}
