/*
 * Carries a key string and a value string, always written and read in that order. A sender builds
 * it with the constructor and serializes it with writeBody. On receipt, readBody fills both fields
 * from the buffer as short strings through the codec. A three-slot string table filled at class
 * load supplies the labels used by toString.
 */
package cn.jpush.protocol.message;

import cn.jpush.push.codec.PacketCodec;

public final class KeyValueMessage extends SimpleMessage {

	private static final String[] STRINGS;

	private String key;
	private String value;

	static {
		// Uses the same decoding scheme as the other messages, with its own five masks. Slots fill
		// in the order 0, 1, 2, and the case for step 1 publishes the array.
		String[] decoded = new String[3];
		String encoded = "";
		int step = -1;
		String[] result = decoded;
		int index = 0;
		next: while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos;
			int state;
			if (length <= 1) {
				pos = 0;
				state = 0;
			} else {
				pos = 0;
				state = 1;
			}
			while (true) {
				if (state == 0) {
					int keyIndex = pos;
					char[] target = chars;
					while (true) {
						char ch = target[pos];
						int mask;
						// The mask is chosen by keyIndex mod 5. For example, index 6 gives case 1
						// and mask 19.
						switch (keyIndex % 5) {
							case 0:
								mask = 83;
								break;
							case 1:
								mask = 19;
								break;
							case 2:
								mask = 73;
								break;
							case 3:
								mask = 96;
								break;
							default:
								mask = 41;
								break;
						}
						target[pos] = (char) (mask ^ ch);
						pos = keyIndex + 1;
						if (length != 0) {
							break;
						}
						target = chars;
						keyIndex = pos;
						pos = length;
					}
					state = 1;
					continue;
				}
				if (length <= pos) {
					String decodedValue = new String(chars).intern();
					switch (step) {
						case 0:
							decoded[index] = decodedValue;
							index = 2;
							decoded = result;
							encoded = "";
							step = 1;
							continue next;
						case 1:
							decoded[index] = decodedValue;
							STRINGS = result;
							break next;
						default:
							decoded[index] = decodedValue;
							encoded = "";
							index = 1;
							decoded = result;
							step = 0;
							continue next;
					}
				}
				state = 0;
			}
		}
	}

	public KeyValueMessage(long writeTime, String key, String value) {
		// The parent receives the fixed values 2 and 10 plus the write time.
		super(2, 10, writeTime);
		this.key = key;
		this.value = value;
	}

    public final String getValue() {
        return value;
    }

    @Override
	public final void writeBody() {
		// The key must be written before the value because readBody reads them in that order.
		// Neither body method calls the parent, so the body is only these two strings.
		writeString(this.key);
		writeString(this.value);
	}

	@Override
	public final void readBody() {
		key = PacketCodec.readShortString(this.buffer);
		value = PacketCodec.readShortString(this.buffer);
	}

	@Override
	public final String toString() {
		// The output is a label, the key, a label, the value, a label, then the parent's text.
		return new StringBuilder(STRINGS[2]).append(key).append(STRINGS[0]).append(value)
                .append(STRINGS[1]).append(super.toString()).toString();
	}

}
