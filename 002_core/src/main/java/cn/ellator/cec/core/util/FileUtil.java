/*
 * Builds nested directory paths from a rule string, then writes or deletes paired .xml and .json
 * snapshots of reply objects in those directories. genDirPath parses a rule and passes each group
 * to combDirByDirRegex. That method splits the group's value into path segments and joins them
 * with combFilePath. The createFile overloads first resolve and create the directory, then
 * serialize with XStream and JsonUtil and write each file as UTF-8 through writeStringToFile.
 * Callers share one instance through getInstance, and its lock guards only the
 * exist-check-and-mkdirs step.
 */
package cn.ellator.cec.core.util;

import cn.ellator.cec.core.access.show.ApiReply;
import cn.ellator.cec.core.access.show.ShowsReply;
import cn.ellator.cec.core.assist.constants.SystemConstats;
import cn.ellator.cec.core.entity.TicketOrder;

import com.thoughtworks.xstream.XStream;

import coo.base.util.BeanUtils;
import coo.base.util.DateUtils;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文件操作工具类
 */
public class FileUtil {
	
	private final Logger log=LoggerFactory.getLogger(getClass());
	
	/**
	 * Held only inside createDir(String), so concurrent callers of the shared instance run the
	 * existence check and mkdirs one at a time; file writes and deletes run without it.
	 */
	private ReentrantLock lock = new ReentrantLock();
	
	/**
	 * Built eagerly when the class loads; the private constructor keeps other code from making a
	 * second instance.
	 */
	private static FileUtil fileUtil = new FileUtil();
	
	private FileUtil(){}
	
	public static FileUtil getInstance() {
		return fileUtil;
	}
	
	/**
	 * Standalone demo that prints a bean field read, a digit-pattern match, a file path, system
	 * properties and some dates to stdout; it uses no state of this class.
	 */
	public static void main(String[] args) {
		TicketOrder to = new TicketOrder();
		to.setAmount(4545.0);
		Object amount = BeanUtils.getField(to, "amount");
		System.out.println(amount);
		System.out.println("23234".matches("[\\d]*"));
		File file = new File("e:/aa.txt");
		
		System.out.println(file.getPath());
		System.out.println(System.getProperties());
		
		Date date = DateUtils.getNextDay(3);
		
		System.out.println(date);
		System.out.println(DateUtils.getToday());
	}
	
	
	/**
	 * 根据目录规则创建目录
	 * dirRegex 格式如 A0005|3#A0004|3，以「#」分组，每组「|」前为用于拼装目录的值，「|」后为分段数
	 * 
	 * 生成的目录不存在时会创建；规则有误或创建失败时返回null
	 * @param dirRegex 目录规则
	 * @param dirPrefix 固定前缀目录
	 * @return
	 */
	public File createDir(String dirRegex, String dirPrefix){
		// Declared outside the try so the error log can show the path, which is still null if
		// genDirPath itself throws, for example on a group without '|'.
		String dirPath = null;
		try {
			dirPath = genDirPath(dirRegex, dirPrefix);
			return createDir(dirPath);
		} catch (Exception e) {
			log.error("创建目录失败："+dirPath, e);
		}
		// Reached only when genDirPath or createDir throws; a null path from genDirPath returns
		// null through createDir(String) without logging.
		return null;
	}
	
	
	/**
	 * Resolves the same path as createDir but does not create it, so the File may point to a
	 * missing directory; a null path from genDirPath makes new File throw, which is caught here
	 * and returns null.
	 */
	public File getDir(String dirRegex, String dirPrefix){
		String dirPath = null;
		try {
			dirPath = genDirPath(dirRegex, dirPrefix);
			return new File(dirPath);
		} catch (Exception e) {
			log.error("创建目录失败："+dirPath, e);
		}
		return null;
	}
	
	/**
	 * 创建目录
	 * @param dirPath 目录路径
	 * @return
	 */
	public File createDir(String dirPath){
		// A null or empty path returns null before the lock is taken.
		if(dirPath == null || "".equals(dirPath) )return null;
		lock.lock();
		File dirFile = null;
		try {
			dirFile = new File(dirPath);
			//目录不存在时，生成目录
			if(!dirFile.exists() && !dirFile.isDirectory()){      
			    // The mkdirs result is not checked, so the returned File can still be missing;
			    // createFile therefore re-tests exists() before writing.
			    dirFile.mkdirs();     
			}
		}finally{
			// Released in finally so an exception from File or mkdirs cannot leave the lock held.
			lock.unlock();
		}
		return dirFile;
	}
	
	/**
	 * 通过模板，创建目录路径
	 * A0005|3#A0004|3
	 * @param dirRegex A0005|3#A0004|3
	 * @param dirPrefix 固定前缀目录
	 * @return 生产目录
	 */
	public String genDirPath(String dirRegex, String dirPrefix) {
		// Example: with prefix /data, the rule A0005|3#A0004|3 yields /data/A/0/005/A/0/004,
		// because each '#' group nests under the previous group's result.
		if(dirRegex == null || "".equals(dirRegex))return null;
		String[] dirDepths = dirRegex.split("#");
		
		if(dirDepths == null || dirDepths.length ==0)return null;
		String currDir = dirPrefix;
		for (String dirDepth : dirDepths) {
			// The pipe is escaped because split takes a regex; a group without '|' makes dirOne[1]
			// throw ArrayIndexOutOfBoundsException, which the public createDir and getDir catch.
			String[] dirOne = dirDepth.split("\\|");
			String fieldVal = dirOne[0];
			String subsections = dirOne[1];
			currDir = combDirByDirRegex(subsections, fieldVal, currDir);
			// One bad group discards the whole path.
			if(currDir == null || "".equals(currDir))return null;
		}
		return currDir;
	}
	
	/**
	 * 根据字段、分段数动态设置目录
	 * @param subsectionNum 分段位数
	 * @param fieldVal 字段值
	 * @param dirPath 目录路径
	 * @return
	 */
	public String combDirByDirRegex(String subsectionNum, String fieldVal, String dirPath){
		// A null, empty or non-digit count, or a null or empty value, falls through to the log and
		// returns null.
		if(subsectionNum != null && !"".equals(subsectionNum) && subsectionNum.matches("[\\d]*")
				&& fieldVal != null && !"".equals(fieldVal) && fieldVal instanceof String){
			int subsectionI = Integer.parseInt(subsectionNum);
			// Caps the count at the value length so every segment gets at least one character.
			subsectionI = subsectionI>fieldVal.length()?fieldVal.length():subsectionI;
			int fieldValLen = fieldVal.length();
			// Each segment except the last takes quotient characters and the last takes the
			// remainder, so it can be longer: A0005 with count 3 gives quotient 1 and the segments
			// A, 0 and 005.
			int quotient = fieldValLen / subsectionI;
			int i = 0;
			for (i = 0; i < subsectionI - 1; i++) {
				dirPath = combFilePath(dirPath, fieldVal.substring(i*quotient,i*quotient+quotient));
			}
			// After the loop i equals subsectionI - 1, so this takes everything from the last
			// segment's start to the end of the value.
			dirPath = combFilePath(dirPath, fieldVal.substring(i*quotient));
			return dirPath;
		}
		log.info(MessageFormat.format("字段:{0}, 分段数：{1}，规则使用有误", fieldVal, subsectionNum));
		return null;
	}
	
	/**
	 * 拼装文件路径
	 * @param fileDirPath 文件目录
	 * @param fileName 文件名
	 * @return
	 */
	public String combFilePath(String fileDirPath, String fileName){
		// Avoids a doubled separator when the directory already ends with one.
		if(fileDirPath.endsWith(SystemConstats.FILE_SEPARATOR)){
			return fileDirPath + fileName;
		}
		return fileDirPath + SystemConstats.FILE_SEPARATOR + fileName;
	}
	
	/**
	 * 通过对象，生成XML、JSON格式文件
	 * @param obj 对象
	 * @param dirRegex 目录规则
	 * @param dirPrefix 固定前缀目录
	 * @param fileName 文件名
	 * @return
	 */
	public boolean createFile(ApiReply obj, String dirRegex, String dirPrefix, String fileName){
		// If the directory cannot be built, createDir returns null and the overload below logs it
		// and returns false.
		File dir = createDir(dirRegex, dirPrefix);
		return createFile(dir, obj, StaticFileType.XML_JSON, fileName);
	}
	
	/**
	 * 通过文件名与对象的映射，生成XML、JSON格式文件
	 * @param dirRegex 目录规则
	 * @param dirPrefix 固定前缀目录
	 * @param fileInfos 文件名与对象的映射
	 * @return
	 */
	public boolean createFile(String dirRegex, String dirPrefix, Map<String, ShowsReply> fileInfos){
		File dir = createDir(dirRegex, dirPrefix);
		return createFile(dir, StaticFileType.XML_JSON, fileInfos);
	}
	
	/**
	 * Writes every map entry as key.json, then in a second pass as key.xml; an exception stops the
	 * loops and returns false, and any files already written stay on disk.
	 */
	private boolean createFile(File dir, StaticFileType fileType, Map<String, ShowsReply> fileInfos){
		if(dir == null){
			log.error("参数[dir]的值[{}]有误，创建文件失败。", dir);
			return false;
		}
		
		try {
			// A directory that was not created returns false without logging.
			if(!dir.exists()){
				return false;
			}
			
			String fileDirPath = dir.getPath();
			if(fileType == StaticFileType.XML_JSON || fileType == StaticFileType.ONLY_JSON){
				for (Map.Entry<String, ShowsReply> fileInfo : fileInfos.entrySet()) {
					createFile(fileDirPath, fileInfo.getKey()+".json", JsonUtil.generateSpecialEnumJson(fileInfo.getValue()));
				}
			}
			
			if(fileType == StaticFileType.XML_JSON || fileType == StaticFileType.ONLY_XML){
				// autodetectAnnotations makes XStream read annotations on the reply classes as it
				// serializes them.
				XStream xStream = new XStream();
				xStream.autodetectAnnotations(true);
				for (Map.Entry<String, ShowsReply> fileInfo : fileInfos.entrySet()) {
					createFile(fileDirPath, fileInfo.getKey()+".xml", xStream.toXML(fileInfo.getValue()));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	public boolean deleteFile(String dirRegex, String dirPrefix, List<String> fileNames){
		log.debug("方法参数[{}][{}][{}][{}]",dirRegex, dirPrefix, fileNames);
		String dirPath = genDirPath(dirRegex, dirPrefix);
		return deleteFile(dirPath, StaticFileType.XML_JSON, fileNames);
	}
	
	/**
	 * Deletes name.xml and name.json for each name and returns true for any non-null path, because
	 * per-file delete results are ignored and exceptions are only logged.
	 */
	private boolean deleteFile(String fileDirPath, StaticFileType fileType, List<String> fileNames){
		log.debug("方法参数[{}][{}][{}]",fileDirPath, fileType, fileNames);
		if(fileDirPath == null ){
			log.warn("参数[fileDirPath]的值[{}]有误，删除文件失败。", fileDirPath);
			return false;
		}
		
		try {
			
			for (String fileName : fileNames) {
				if(fileType == StaticFileType.XML_JSON || fileType == StaticFileType.ONLY_XML){
					deleteFile(fileDirPath, fileName+".xml");
				}
				
				if(fileType == StaticFileType.XML_JSON || fileType == StaticFileType.ONLY_JSON){
					deleteFile(fileDirPath, fileName+".json");
				}
			}
		} catch (Exception e) {
			log.error("删除文件发生错误", e);
		}
		
		return true;
	}
	
	/**
	 * Returns File.delete's result, which is false when the file is absent; the caller above
	 * ignores it.
	 */
	private boolean deleteFile(String fileDirPath, String fileName){
		String filePath = combFilePath(fileDirPath, fileName);
		File file = new File(filePath);
		return file.delete();
	}
	
	/**
	 * 通过对象和文件类型，生成XML、JSON格式文件
	 * @param dir 文件的存放目录
	 * @param obj 对象
	 * @param fileType 文件类型
	 * @param fileName 文件名
	 * @return
	 */
	public boolean createFile(File dir, ApiReply obj, StaticFileType fileType, String fileName){
		if(dir == null){
			log.error("参数[dir]的值[{}]有误，创建文件失败。", dir);
			return false;
		}
		
		try {
			if(!dir.exists()){
				return false;
			}
			
			String fileDirPath = dir.getPath();
			// XML is written before JSON here, the reverse order of the map overload; if XML
			// serialization throws, no JSON file is written.
			if(fileType == StaticFileType.XML_JSON || fileType == StaticFileType.ONLY_XML){
				XStream xStream = new XStream();
				xStream.autodetectAnnotations(true);
				createFile(fileDirPath, fileName+".xml", xStream.toXML(obj));
			}
			
			if(fileType == StaticFileType.XML_JSON || fileType == StaticFileType.ONLY_JSON){
				createFile(fileDirPath, fileName+".json", JsonUtil.generateSpecialEnumJson(obj));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	/**
	 * 生成文件
	 * @param fileDirPath
	 * @param fileName
	 * @param fileContent
	 * @return
	 * @throws IOException 
	 */
	public boolean createFile(String fileDirPath, String fileName, String fileContent) throws IOException{
		// An existing file at the combined path is replaced.
		String filePath = combFilePath(fileDirPath, fileName);
		File file = new File(filePath);
		writeStringToFile(fileContent, file);
		return true;
	}
	
	public void writeStringToFile(String fileContent, File file) throws IOException{
		// Commons IO creates any missing parent directories and replaces existing content, using
		// the charset name from SystemConstats.UTF8.
		FileUtils.writeStringToFile(file, fileContent, SystemConstats.UTF8.name());
	}
	
	
	/**
	 * 静态文件类型
	 */
	enum StaticFileType{
		/**
		 * Each constant selects which of the .xml and .json files the create and delete methods
		 * handle; the wrappers that take a directory rule always pass XML_JSON.
		 */
		ONLY_JSON(2,"仅JSON格式"),ONLY_XML(3,"仅XML格式"),XML_JSON(1,"包含XML和JSON");

		private int code;
		private String desc;
		StaticFileType(int code,String desc){
			this.code=code;
			this.desc=desc;
		}

		public int getCode() {
			return code;
		}

		/**
		 * The setters change the enum constant itself, so a new code or desc is seen by every user
		 * in the JVM.
		 */
		public void setCode(int code) {
			this.code = code;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}
	}

}
