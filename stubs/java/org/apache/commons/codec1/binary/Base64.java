// Stand-in for a repackaged copy of commons-codec (org.apache.commons.codec1): hands on to
// commons-codec's own Base64, which is on the class path.
package org.apache.commons.codec1.binary;

public class Base64 extends org.apache.commons.codec.binary.Base64 {
}
