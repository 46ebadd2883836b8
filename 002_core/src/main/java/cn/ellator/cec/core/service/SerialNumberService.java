package cn.ellator.cec.core.service;

import org.springframework.stereotype.Service;

/**
 * 流水号服务
 */
@Service
public class SerialNumberService {
}
