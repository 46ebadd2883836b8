/*
 * Lists /proc/self/fd; where that directory is absent, list() returns null and count() throws.
 */
package cn.ellator.cec.core;

import java.io.File;

/**
 * 本进程打开的文件与套接字个数（/proc/self/fd），用来检查调用后连接已关闭
 */
public final class OpenFiles {

	private OpenFiles() {
	}

	public static int count() {
		return new File("/proc/self/fd").list().length;
	}
}
